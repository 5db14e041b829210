/*
 * List group that makes a CheckButtonItem for each value, laid into a JPanel by the base
 * getComponent.
 */
package unnamed;

import allone.component.ui.button.CheckButtonItem;

import java.util.List;

public class ListCheckGroup extends ListButtonGroup {
    public ListCheckGroup(List values) {
        super(values);
    }

    @Override
    protected CheckButtonItem createItem(Object value) {
        return new CheckButtonItem(value);
    }
}
