/*
 * Handles menu drag events for a MetalMenuUI's menu. While a drag stays inside the menu's bounds,
 * it opens the menu's popup at once or after the menu's delay. A release outside every menu
 * component clears the selection. Only the dragged callback acts; the other three are empty.
 */
package allone.component.ui.plaf.metal;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.event.MenuDragMouseEvent;
import javax.swing.event.MenuDragMouseListener;

class MenuDragListener implements MenuDragMouseListener {
    final MetalMenuUI menuUI;

    MenuDragListener(MetalMenuUI ui) {
        menuUI = ui;
    }

    public void menuDragMouseEntered(MenuDragMouseEvent e) {
    }

    public void menuDragMouseDragged(MenuDragMouseEvent e) {
        if (!menuUI.menu.isEnabled()) {
            return;
        }
        MenuSelectionManager manager = e.getMenuSelectionManager();
        MenuElement path[] = e.getPath();

        Point point = e.getPoint();
        // The point is in the menu's own coordinates, so a hit means 0 <= x < width and 0 <= y <
        // height.
        if (point.x >= 0 && point.x < menuUI.menu.getWidth() && point.y >= 0 && point.y < menuUI.menu.getHeight()) {
            JMenu menu = (JMenu) menuUI.menu;
            MenuElement selectedPath[] = manager.getSelectedPath();
            // Skipped when the popup already ends the selected path, so repeated drag events do
            // not reopen it.
            if (!(selectedPath.length > 0 && selectedPath[selectedPath.length - 1] == menu.getPopupMenu())) {
                // Top-level menus, a zero delay or a real drag open the popup at once; otherwise
                // the path is selected now and the popup waits for the delay.
                if (menu.isTopLevelMenu() || menu.getDelay() == 0 || e.getID() == MouseEvent.MOUSE_DRAGGED) {
                    MetalMenuUI.showPopup(path, menu.getPopupMenu());
                }
                else {
                    manager.setSelectedPath(path);
                    MetalMenuUI.showPopupDelayed(menu);
                }
            }
        }
        else if (e.getID() == MouseEvent.MOUSE_RELEASED) {
            Component comp = manager.componentForPoint(e.getComponent(), e.getPoint());
            if (comp == null) {
                manager.clearSelectedPath();
            }
        }
    }

    public void menuDragMouseExited(MenuDragMouseEvent e) {
    }

    public void menuDragMouseReleased(MenuDragMouseEvent e) {
    }
}
