/*
 * Map group that makes a KVRadioButtonItem for each key and value, laid into a JPanel by the base
 * getComponent.
 */
package unnamed;

import allone.component.ui.button.KVRadioButtonItem;

import java.util.Map;

public class MapRadioGroup extends MapButtonGroup {
    public MapRadioGroup(Map valueMap) {
        super(valueMap);
    }

    @Override
    protected KVRadioButtonItem createItem(Object key, Object value) {
        return new KVRadioButtonItem(key, value);
    }
}
