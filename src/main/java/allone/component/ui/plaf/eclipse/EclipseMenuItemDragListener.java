/*
 * Tracks a menu item during a drag. Each drag over the enabled item makes the event's path the
 * selection. Releasing inside the item's bounds activates it through the UI, while releasing
 * outside closes the menus.
 */
package allone.component.ui.plaf.eclipse;

import java.awt.Point;

import javax.swing.MenuSelectionManager;
import javax.swing.event.MenuDragMouseEvent;
import javax.swing.event.MenuDragMouseListener;

class EclipseMenuItemDragListener implements MenuDragMouseListener {
	final EclipseMenuItemUI menuItemUi;
    EclipseMenuItemDragListener(EclipseMenuItemUI ui){
		menuItemUi=ui;
	}
	public void menuDragMouseEntered(MenuDragMouseEvent e) {

    }

    public void menuDragMouseDragged(MenuDragMouseEvent e){
        if(menuItemUi.menuItem == null || !menuItemUi.menuItem.isEnabled()) {
            return;
        }

        MenuSelectionManager manager = e.getMenuSelectionManager();
        manager.setSelectedPath(e.getPath());
    }

    public void menuDragMouseExited(MenuDragMouseEvent e) {}

    public void menuDragMouseReleased(MenuDragMouseEvent e) {
        if(menuItemUi.menuItem == null || !menuItemUi.menuItem.isEnabled()) {
            return;
        }

        MenuSelectionManager manager = e.getMenuSelectionManager();
        Point pt = e.getPoint();
        // The point is in item coordinates, so the bounds run from 0 to width-1 and from 0 to
        // height-1; a point at x == width counts as outside.
        if(pt.x >= 0 && pt.x < menuItemUi.menuItem.getWidth() &&
                pt.y >= 0 && pt.y < menuItemUi.menuItem.getHeight()) {
            menuItemUi.activate(manager);
        } else {
            manager.clearSelectedPath();
        }
    }
}
