/*
 * Makes a KVPlainMenuButtonItem per entry but extends MapButtonGroup, not MenuMapGroup, so
 * getComponent puts the buttons in a JPanel.
 */
package unnamed;

import allone.component.ui.menu.KVPlainMenuButtonItem;

import java.util.Map;

public class PlainMenuMapGroup extends MapButtonGroup {
    public PlainMenuMapGroup(Map valueMap) {
        super(valueMap);
    }

    @Override
    protected KVPlainMenuButtonItem createItem(Object key, Object value) {
        return new KVPlainMenuButtonItem(key, value);
    }
}
