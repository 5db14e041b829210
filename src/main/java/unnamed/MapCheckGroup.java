/*
 * Map group that makes a KVCheckButtonItem for each key and value, laid into a JPanel by the base
 * getComponent.
 */
package unnamed;

import allone.component.ui.button.KVCheckButtonItem;

import java.util.Map;

public class MapCheckGroup extends MapButtonGroup {
    public MapCheckGroup(Map valueMap) {
        super(valueMap);
    }

    @Override
    protected KVCheckButtonItem createItem(Object key, Object value) {
        return new KVCheckButtonItem(key, value);
    }
}
