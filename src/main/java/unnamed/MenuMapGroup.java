/*
 * Map group shown as a JMenu. getComponent runs MapButtonGroup.initItems, so the key index is
 * built, then adds each item's JMenuItem to a menu created once; getMenu and getPopupMenu expose
 * that menu and its popup.
 */
package unnamed;

import allone.component.ui.menu.KVMenuButtonItem;

import java.awt.Container;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

abstract public class MenuMapGroup extends MapButtonGroup implements ColumnSpec {
    public MenuMapGroup(Map valueMap) {
        super(valueMap);
    }

    @Override
    public JMenu getComponent() {
        if (this.component == null) {
            this.initItems();
            this.component = new JMenu();
            this.addItems(this.getItems(), this.component);
        }
        return (JMenu) this.component;
    }

    /**
     * Final, so items always go through addMenuItems; a container that is not a JMenu throws
     * ClassCastException.
     */
    @Override
    final protected void addItems(List items, Container container) {
        this.addMenuItems(items, (JMenu) container);
    }

    @Override
    public void addMenuItems(List items, JMenu menu) {
        Iterator itr = items.iterator();
        while (itr.hasNext()) {
            // Items must be KVMenuButtonItem instances whose buttons are JMenuItems.
            KVMenuButtonItem item = (KVMenuButtonItem) itr.next();
            menu.add((JMenuItem) item.getButton());
        }
    }

    @Override
    public JMenu getMenu() {
        return this.getComponent();
    }

    @Override
    public JPopupMenu getPopupMenu() {
        return this.getComponent().getPopupMenu();
    }
}
