/*
 * Adds a list of result items to the success flag, code and message of QueryResult.
 */
package unnamed;

import java.util.LinkedList;

public class ListQueryResult extends QueryResult {
    private LinkedList items;

    public LinkedList getItems() {
        return items;
    }

    public void setItems(LinkedList items) {
        this.items = items;
    }
}
