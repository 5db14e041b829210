/*
 * Drives a menu item from direct mouse input through the shared MenuSelectionManager. When no
 * button is held, entering the item selects it and leaving deselects it. While a button is held,
 * and on every drag, the event goes to the manager, which tracks the drag itself. A left-button
 * release inside the item activates it.
 */
package allone.component.ui.plaf.eclipse;

import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputListener;

public class EclipseMenuItemMouseListener implements MouseInputListener {
	final EclipseMenuItemUI menuItemUi;
    protected EclipseMenuItemMouseListener(EclipseMenuItemUI ui){
		menuItemUi=ui;
	}
	public void mouseClicked(MouseEvent evt) {}

    public void mousePressed(MouseEvent evt) {}

    public void mouseReleased(MouseEvent evt) {
        // Only the left button activates the item; releases of other buttons are dropped without
        // reaching the manager.
        if(!SwingUtilities.isLeftMouseButton(evt)) {
            return;
        }

        if(menuItemUi.menuItem == null || !menuItemUi.menuItem.isEnabled())
            return;

        MenuSelectionManager manager = MenuSelectionManager.defaultManager();
        Point pt = evt.getPoint();
        // Inside the bounds (0 to width-1, 0 to height-1) the item fires. A release anywhere else
        // is handed to the manager, which resolves it against the other menus.
        if(pt.x >= 0 && pt.x < menuItemUi.menuItem.getWidth() &&
                pt.y >= 0 && pt.y < menuItemUi.menuItem.getHeight()) {
            menuItemUi.activate(manager);
        } else {
            manager.processMouseEvent(evt);
        }
    }

    public void mouseEntered(MouseEvent evt) {
        if(menuItemUi.menuItem == null || !menuItemUi.menuItem.isEnabled())
            return;

        MenuSelectionManager defaultManager = MenuSelectionManager.defaultManager();
        // If any of the three buttons is held, a drag is in progress and the manager routes the
        // event; otherwise this item's own path becomes the selection.
        if((evt.getModifiers() & (InputEvent.BUTTON1_MASK|InputEvent.BUTTON2_MASK|InputEvent.BUTTON3_MASK)) !=0) {
            MenuSelectionManager.defaultManager().processMouseEvent(evt);
        }else{
            defaultManager.setSelectedPath(menuItemUi.buildSelectedPath());
        }
    }

    public void mouseExited(MouseEvent evt) {
        if(menuItemUi.menuItem == null || !menuItemUi.menuItem.isEnabled())
            return;

        MenuSelectionManager defaultManager = MenuSelectionManager.defaultManager();
        if((evt.getModifiers() & (InputEvent.BUTTON1_MASK|InputEvent.BUTTON2_MASK|InputEvent.BUTTON3_MASK)) !=0) {
            MenuSelectionManager.defaultManager().processMouseEvent(evt);
        } else {
            // With no button held, leaving drops the last path element when it is this item, which
            // deselects it but keeps its parents open. A path of one element or none is left as it
            // is.
            MenuElement path[] = defaultManager.getSelectedPath();
            if (path.length>1 && path[path.length-1] == menuItemUi.menuItem){
                MenuElement newPath[] = new MenuElement[path.length-1];
                int i,c;
                for(i=0,c=path.length-1;i<c;i++)
                    newPath[i] = path[i];

                defaultManager.setSelectedPath(newPath);
            }
        }
    }

    /**
     * Forwarded for every item, enabled or not.
     */
    public void mouseDragged(MouseEvent evt) {
        MenuSelectionManager.defaultManager().processMouseEvent(evt);
    }

	public void mouseMoved(MouseEvent evt) {
    }
}
