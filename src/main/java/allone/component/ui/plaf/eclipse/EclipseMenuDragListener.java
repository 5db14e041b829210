/*
 * Handles drag events over a menu. When the pointer drags inside an enabled JMenu whose popup does
 * not already end the selection, it opens that popup at once, or it sets the path and schedules an
 * opening. A release that lands over no menu component clears the whole selection.
 */
package allone.component.ui.plaf.eclipse;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.event.MenuDragMouseEvent;
import javax.swing.event.MenuDragMouseListener;


class EclipseMenuDragListener implements MenuDragMouseListener {
	final EclipseMenuUI menuUi;
	EclipseMenuDragListener(EclipseMenuUI ui){
		menuUi=ui;
	}
    public void menuDragMouseEntered(MenuDragMouseEvent e) {} 

    public void menuDragMouseDragged(MenuDragMouseEvent e) {
        if(!(menuUi.menuItem instanceof JMenu))
            return;

        if(!menuUi.menuItem.isEnabled()) {
            return;
        }


        MenuSelectionManager manager = e.getMenuSelectionManager();
        MenuElement path[] = e.getPath();

        Point pt = e.getPoint();

        if(pt.x >= 0 && pt.x < menuUi.menuItem.getWidth() &&
            pt.y >= 0 && pt.y < menuUi.menuItem.getHeight()) {

            JMenu menu = (JMenu) menuUi.menuItem;
            MenuElement selectedPath[] = manager.getSelectedPath();
            // This branch is empty because the popup already ends the selected path, so nothing
            // changes.
            if (selectedPath.length > 0 && selectedPath[selectedPath.length-1] == menu.getPopupMenu()){
            }else{
                // Top-level menus, menus with zero delay and real drag events open immediately;
                // all others wait for the menu's delay.
                if (menu.isTopLevelMenu()
                        || menu.getDelay() == 0
                        || e.getID() == MouseEvent.MOUSE_DRAGGED){
                    EclipseMenuUI.showPopupPath(path, menu.getPopupMenu());
                }else{
                    manager.setSelectedPath(path);
                    EclipseMenuUI.scheduleOpen(menu);
                }
            }
        } else if(e.getID() == MouseEvent.MOUSE_RELEASED) {
            // componentForPoint returns null when no menu element lies under the pointer.
            Component comp = manager.componentForPoint(
                e.getComponent(), e.getPoint());
            if(comp == null) {
                manager.clearSelectedPath();
            }
        }
    }

    public void menuDragMouseExited(MenuDragMouseEvent e) {} 

    public void menuDragMouseReleased(MenuDragMouseEvent e) {}    
}
