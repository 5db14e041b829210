package allone.component.ui.plaf.metal;

import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputListener;

public class MenuItemMouseListener implements MouseInputListener {
    final MetalMenuItemUI menuItemUI;

    protected MenuItemMouseListener(MetalMenuItemUI ui) {
        menuItemUI = ui;
    }

    /**
     * Invoked when the mouse button has been clicked (pressed and released) on a component.
     */
    public void mouseClicked(MouseEvent e) {
    }

    /**
     * Invoked when a mouse button has been pressed on a component.
     */
    public void mousePressed(MouseEvent e) {
    }

    /**
     * Invoked when a mouse button has been released on a component.
     */
    public void mouseReleased(MouseEvent e) {
        // Only left-button releases on an enabled item are handled.
        if (!SwingUtilities.isLeftMouseButton(e)) {
            return;
        }
        if (menuItemUI.menuItem == null || !menuItemUI.menuItem.isEnabled()) {
            return;
        }
        MenuSelectionManager manager = MenuSelectionManager.defaultManager();
        Point p = e.getPoint();
        // A release inside selects the item. A release outside goes to the manager, so the element
        // under the pointer can handle it.
        if (p.x >= 0 && p.x < menuItemUI.menuItem.getWidth() && p.y >= 0 && p.y < menuItemUI.menuItem.getHeight()) {
            menuItemUI.selectItem(manager);
        }
        else {
            manager.processMouseEvent(e);
        }
    }

    /**
     * Invoked when the mouse enters a component.
     */
    public void mouseEntered(MouseEvent e) {
        if (menuItemUI.menuItem == null || !menuItemUI.menuItem.isEnabled()) {
            return;
        }

        MenuSelectionManager manager = MenuSelectionManager.defaultManager();
        // With any button held, entering is part of a drag and goes to the manager. Otherwise
        // hovering selects this item's path.
        if ((e.getModifiers() & (InputEvent.BUTTON1_MASK | InputEvent.BUTTON2_MASK | InputEvent.BUTTON3_MASK)) != 0) {
            MenuSelectionManager.defaultManager().processMouseEvent(e);
        }
        else {
            manager.setSelectedPath(menuItemUI.getMenuPath());
        }
    }

    /**
     * Invoked when the mouse exits a component.
     */
    public void mouseExited(MouseEvent e) {
        if (menuItemUI.menuItem == null || !menuItemUI.menuItem.isEnabled()) {
            return;
        }

        MenuSelectionManager manager = MenuSelectionManager.defaultManager();
        if ((e.getModifiers() & (InputEvent.BUTTON1_MASK | InputEvent.BUTTON2_MASK | InputEvent.BUTTON3_MASK)) != 0) {
            MenuSelectionManager.defaultManager().processMouseEvent(e);
        }
        else {
            // A plain exit drops the last path element when it is this item, deselecting it but
            // keeping its parents: [bar, menu, popup, item] becomes [bar, menu, popup]. Paths of
            // length 0 or 1 stay as they are.
            MenuElement[] path = manager.getSelectedPath();
            if (path.length > 1 && path[path.length - 1] == menuItemUI.menuItem) {
                MenuElement newPath[] = new MenuElement[path.length - 1];
                for (int i = 0, c = path.length - 1; i < c; i++) {
                    newPath[i] = path[i];
                }
                manager.setSelectedPath(newPath);
            }
        }
    }

    /**
     * Invoked when a mouse button is pressed on a component and then dragged. Mouse drag events will continue to be
     * delivered to the component where the first originated until the mouse button is released (regardless of
     * whether the mouse position is within the bounds of the component).
     */
    public void mouseDragged(MouseEvent e) {
        // Drags are forwarded even when the item is disabled or null.
        MenuSelectionManager.defaultManager().processMouseEvent(e);
    }

    /**
     * Invoked when the mouse has been moved on a component (with no buttons down).
     */
    public void mouseMoved(MouseEvent e) {
    }
}
