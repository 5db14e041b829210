/*
 * Menu map group that makes a KVCheckMenuButtonItem for each key and value of the map, in the
 * map's iteration order.
 */
package unnamed;

import allone.component.ui.menu.KVCheckMenuButtonItem;

import java.util.Map;

public class CheckMenuMapGroup extends MenuMapGroup {
    public CheckMenuMapGroup(Map valueMap) {
        super(valueMap);
    }

    @Override
    protected KVCheckMenuButtonItem createItem(Object key, Object value) {
        return new KVCheckMenuButtonItem(key, value);
    }
}
