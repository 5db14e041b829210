/*
 * Base for a group of button items. A subclass supplies the items through createItems and one
 * listener through createItemListener. On first call, getComponent attaches that listener to every
 * item and adds each item's button to a new JPanel. Group changes go out through fireGroupEvent to
 * the ButtonGroupListener entries held in listenerList.
 */
package unnamed;

import allone.component.ui.button.BasicButtonItem;
import allone.component.ui.button.evt.ButtonItemListener;
import allone.component.ui.button.group.evt.BasicButtonGroupEvt;
import allone.component.ui.button.group.evt.ButtonGroupListener;

import java.awt.Container;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.EventListenerList;

abstract public class AbstractButtonGroup implements GroupComponent {
    /**
     * Built lazily by createItems; whichever of getItems and initItems runs first creates it, and
     * both use that same list afterwards.
     */
    private List items;

    private ButtonItemListener itemListener;

    protected JComponent component;

    protected EventListenerList listenerList = new EventListenerList();

    /**
     * Runs initItems only while component is null, so repeated calls return the same panel without
     * attaching listeners again.
     */
    public JComponent getComponent() {
        if (this.component == null) {
            this.initItems();
            this.component = new JPanel();
            this.addItems(this.items, this.component);
        }
        return this.component;
    }

    public List getItems() {
        if (this.items == null) {
            this.items = this.createItems();
        }
        return this.items;
    }

    protected void addItems(List items, Container container) {
        Iterator itr = items.iterator();
        while (itr.hasNext()) {
            container.add(((BasicButtonItem) itr.next()).getButton());
        }
    }

    /**
     * Creates a new listener on every call and adds it to each item, so calling it twice gives
     * every item two listeners.
     */
    protected void initItems() {
        this.itemListener = this.createItemListener();
        if (this.items == null) {
            this.items = this.createItems();
        }
        Iterator itr = this.items.iterator();
        while (itr.hasNext()) {
            ((BasicButtonItem) itr.next()).addItemListener(this.itemListener);
        }
    }

    abstract protected List createItems();

    abstract protected ButtonItemListener createItemListener();

    public void addGroupListener(final ButtonGroupListener listener) {
        ListenerUtils.addListener(listener, ButtonGroupListener.class,
                listenerList);
    }

    public void removeGroupListener(final ButtonGroupListener listener) {
        ListenerUtils.removeListener(listener, ButtonGroupListener.class,
                listenerList);
    }

    /**
     * With no listener registered the array is empty and nothing is called; a listener that throws
     * stops delivery to the ones after it.
     */
    protected void fireGroupEvent(BasicButtonGroupEvt event) {
        ButtonGroupListener listeners[] = listenerList
                .getListeners(ButtonGroupListener.class);
        ButtonGroupListener listenerArray[] = listeners;
        int length = listenerArray.length;
        for (int i = 0; i < length; i++) {
            ButtonGroupListener listener = listenerArray[i];
            listener.groupChanged(event);
        }

    }
}
