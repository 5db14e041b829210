/*
 * Button group built from a list of values, with one item per value in list order; selection is
 * read and written as lists of values. Item changes reach the group through ListItemListener,
 * which fires a ButtonListGroupEvt unless updating is set. setSelectedValues sets that flag, so a
 * bulk change yields a single event.
 */
package unnamed;

import allone.component.ui.button.ButtonItem;
import allone.component.ui.button.evt.ButtonItemSubListener;
import allone.component.ui.button.group.evt.ButtonListGroupEvt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

abstract public class ListButtonGroup extends AbstractButtonGroup implements
        ListSelection {
    private List values;

    /**
     * Package-visible so ListItemListener can read it; true only while setSelectedValues runs.
     */
    boolean updating = false;

    public ListButtonGroup(List values) {
        this.values = values;
    }

    public List getValues() {
        return Collections.unmodifiableList(this.values);
    }

    public List getItemList() {
        return this.getItems();
    }

    @Override
    protected List createItems() {
        List items = new ArrayList();
        Iterator itr = this.values.iterator();
        while (itr.hasNext()) {
            items.add(this.createItem(itr.next()));
        }
        return items;
    }

    abstract protected ButtonItem createItem(Object value);

    /**
     * Returns the values of selected items in item order, as a new list; getUnselectedValues
     * builds the complement the same way.
     */
    @Override
    public List getSelectedValues() {
        List list = new ArrayList();
        Iterator itr = this.getItems().iterator();
        while (itr.hasNext()) {
            ButtonItem item = (ButtonItem) itr.next();
            if (item.isSelected()) {
                list.add(item.getValue());
            }
        }
        return list;
    }

    @Override
    public List getUnselectedValues() {
        List list = new ArrayList();
        Iterator itr = this.getItems().iterator();
        while (itr.hasNext()) {
            ButtonItem item = (ButtonItem) itr.next();
            if (!item.isSelected()) {
                list.add(item.getValue());
            }
        }
        return list;
    }

    @Override
    protected ButtonItemSubListener createItemListener() {
        return new ListItemListener(this);
    }

    protected void notifyChanged() {
        this.fireGroupEvent(new ButtonListGroupEvt(this));
    }

    /**
     * Compares in order with the current selection: [a, c] against a current [a, c] returns with
     * no event, while [c, a] still runs the loop and fires. Items are matched by contains on their
     * values. The finally clears updating and fires even if an item throws.
     */
    @Override
    public void setSelectedValues(List selecteds) {
        if (this.getSelectedValues().equals(selecteds))
            return;
        updating = true;
        try {
            Iterator itr = this.getItems().iterator();
            while (itr.hasNext()) {
                ButtonItem item = (ButtonItem) itr.next();
                item.setSelected(selecteds.contains(item.getValue()));
            }
        } finally {
            updating = false;
            this.notifyChanged();
        }
    }
}
