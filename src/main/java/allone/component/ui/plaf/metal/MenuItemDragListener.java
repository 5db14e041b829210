/*
 * Drives a MetalMenuItemUI's item during menu drags. Dragging over the item makes the event path
 * the selection. Releasing inside its bounds selects the item, while releasing outside clears the
 * whole selection.
 */
package allone.component.ui.plaf.metal;

import java.awt.Point;

import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.event.MenuDragMouseEvent;
import javax.swing.event.MenuDragMouseListener;

class MenuItemDragListener implements MenuDragMouseListener {
    final MetalMenuItemUI menuItemUI;

    MenuItemDragListener(MetalMenuItemUI ui) {
        menuItemUI = ui;
    }

    public void menuDragMouseEntered(MenuDragMouseEvent e) {
    }

    public void menuDragMouseDragged(MenuDragMouseEvent e) {
        // A null or disabled item ignores drags and leaves the current selection as it is.
        if (menuItemUI.menuItem == null || !menuItemUI.menuItem.isEnabled()) {
            return;
        }
        MenuSelectionManager manager = e.getMenuSelectionManager();
        MenuElement[] path = e.getPath();
        manager.setSelectedPath(path);
    }

    public void menuDragMouseExited(MenuDragMouseEvent e) {
    }

    public void menuDragMouseReleased(MenuDragMouseEvent e) {
        if (menuItemUI.menuItem == null || !menuItemUI.menuItem.isEnabled()) {
            return;
        }
        MenuSelectionManager manager = e.getMenuSelectionManager();
        Point p = e.getPoint();
        // Bounds test in the item's own coordinates: for a 100x20 item, point (99,19) selects and
        // (100,5) clears.
        if (p.x >= 0 && p.x < menuItemUI.menuItem.getWidth() && p.y >= 0 && p.y < menuItemUI.menuItem.getHeight()) {
            menuItemUI.selectItem(manager);
        }
        else {
            manager.clearSelectedPath();
        }
    }
}
