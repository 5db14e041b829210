/*
 * Button group built from a map. createItems makes one KVButtonItem per entry in the map's
 * iteration order, and initItems adds a key-to-item index after the base class has attached the
 * listener. Selection is read and written as maps from item key to value. Item changes reach the
 * group through MapItemListener, which fires a ButtonMapGroupEvt unless updating is set.
 */
package unnamed;

import allone.component.ui.button.KVButtonItem;
import allone.component.ui.button.evt.ButtonItemAltListener;
import allone.component.ui.button.group.evt.ButtonMapGroupEvt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ButtonGroup;

abstract public class MapButtonGroup extends AbstractButtonGroup implements
        MapSelection {
    private Map valueMap;

    /**
     * Null until initItems runs, which getComponent triggers; getItemMap and getUnselectedKeys
     * depend on it.
     */
    private Map itemMap;

    /**
     * Read by MapItemListener; true only while setSelectedMap runs.
     */
    boolean updating = false;

    public MapButtonGroup(Map valueMap) {
        this.valueMap = valueMap;
    }

    public Map getValueMap() {
        return Collections.unmodifiableMap(this.valueMap);
    }

    public Map getItemMap() {
        return this.itemMap;
    }

    @Override
    protected void initItems() {
        // The base call creates or reuses the items and attaches the listener before the index is
        // built from them.
        super.initItems();
        this.itemMap = new HashMap();
        Iterator itr = this.getItems().iterator();
        while (itr.hasNext()) {
            KVButtonItem item = (KVButtonItem) itr.next();
            this.itemMap.put(item.getKey(), item);
        }
    }

    @Override
    protected List createItems() {
        // Every non-null button joins this one Swing ButtonGroup, so at most one item can be
        // selected at a time in every subclass, check-box ones included.
        ButtonGroup group = new ButtonGroup();
        List items = new ArrayList();
        Iterator itr = this.valueMap.entrySet().iterator();
        while (itr.hasNext()) {
            Map.Entry entry = (Map.Entry) itr.next();
            Object value = entry.getValue();
            Object key = entry.getKey();
            KVButtonItem item = this.createItem(key, value);
            if (item != null && item.getButton() != null) {
                group.add(item.getButton());
            }
            items.add(item);
        }
        return items;
    }

    abstract protected KVButtonItem createItem(Object key, Object value);

    public Map getSelectedValueMap() {
        Map map = new LinkedHashMap();
        Iterator itr = this.getItems().iterator();
        while (itr.hasNext()) {
            KVButtonItem item = (KVButtonItem) itr.next();
            if (item.isSelected()) {
                map.put(item.getKey(), item.getValue());
            }
        }
        return map;
    }

    /**
     * Starts from itemMap, whose HashMap order is unspecified, and removes the selected keys, so
     * the result order can differ from item order. Throws NullPointerException before initItems
     * has run.
     */
    public List getUnselectedKeys() {
        List list = new ArrayList();
        Iterator itr = this.itemMap.entrySet().iterator();
        while (itr.hasNext()) {
            Map.Entry e = (Map.Entry) itr.next();
            list.add(e.getKey());
        }
        list.removeAll(this.getSelectedKeys());
        return list;
    }

    /**
     * Keys in item order, taken from getSelectedValueMap.
     */
    public List getSelectedKeys() {
        List list = new ArrayList();
        Iterator itr = this.getSelectedValueMap().entrySet().iterator();
        while (itr.hasNext()) {
            Map.Entry e = (Map.Entry) itr.next();
            list.add(e.getKey());
        }
        return list;
    }

    @Override
    protected ButtonItemAltListener createItemListener() {
        return new MapItemListener(this);
    }

    protected void notifyChanged() {
        this.fireGroupEvent(new ButtonMapGroupEvt(this));
    }

    /**
     * Same content as getSelectedValueMap: selected keys mapped to their values, in item order.
     */
    @Override
    public Map getSelectedMap() {
        Map map = new LinkedHashMap();
        Iterator itr = this.getItems().iterator();
        while (itr.hasNext()) {
            KVButtonItem item = (KVButtonItem) itr.next();
            if (item.isSelected()) {
                map.put(item.getKey(), item.getValue());
            }
        }
        return map;
    }

    @Override
    public Map getUnselectedMap() {
        Map map = new LinkedHashMap();
        Iterator itr = this.getItems().iterator();
        while (itr.hasNext()) {
            KVButtonItem item = (KVButtonItem) itr.next();
            if (!item.isSelected()) {
                map.put(item.getKey(), item.getValue());
            }
        }
        return map;
    }

    /**
     * Map equality ignores order, so an equal mapping returns without an event. Items are chosen
     * by containsKey alone, so {a=2} against a current {a=1} leaves a selected yet still fires one
     * event. The finally clears updating and fires even if an item throws.
     */
    @Override
    public void setSelectedMap(Map selecteds) {
        if (this.getSelectedMap().equals(selecteds)) {
            return;
        }
        updating = true;
        try {
            Iterator itr = this.getItems().iterator();
            while (itr.hasNext()) {
                KVButtonItem item = (KVButtonItem) itr.next();
                item.setSelected(selecteds.containsKey(item.getKey()));
            }
        } finally {
            updating = false;
            this.notifyChanged();
        }

    }
}
