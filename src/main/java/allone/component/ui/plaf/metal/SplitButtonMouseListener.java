/*
 * Routes mouse input for a MetalJideSplitButtonUI's menuButton, which is split into a button area
 * and an arrow strip at the trailing edge. A press on the button area arms and presses the model,
 * while a press on the arrow opens the popup. A click or release on the button area releases the
 * model and closes any menu that contains the button. Entering the button opens or selects its
 * popup path, and exiting clears the hover flag kept through setOver.
 */
package allone.component.ui.plaf.metal;

import allone.component.ui.button.JideSplitButton;
import com.jidesoft.swing.JideSwingUtilities;

import java.awt.event.MouseEvent;

import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputListener;

public class SplitButtonMouseListener implements MouseInputListener {
    final MetalJideSplitButtonUI splitButtonUI;

    protected SplitButtonMouseListener(MetalJideSplitButtonUI ui) {
        splitButtonUI = ui;
    }

    /**
     * {@inheritDoc}
     */
    public void mouseClicked(MouseEvent e) {
        handleClick(e);
    }

    /**
     * {@inheritDoc}
     */
    public void mousePressed(MouseEvent e) {
        JMenu menu = (JMenu) splitButtonUI.menuButton;
        if (!menu.isEnabled())
            return;

        // The hover flag is set for any mouse button, before the left-button check.
        splitButtonUI.setOver(true);

        if (!SwingUtilities.isLeftMouseButton(e))
            return;
        if (isOnButtonArea(e, menu)) {
            if (((JideSplitButton) splitButtonUI.menuButton).isButtonEnabled()) {
                menu.getModel().setArmed(true);
                menu.getModel().setPressed(true);
            }
            // Focus is requested on the button area even when the button part is disabled.
            if (!menu.hasFocus() && menu.isRequestFocusEnabled()) {
                menu.requestFocus();
            }
        }
        else {
            MetalJideSplitButtonUI.showPopup(menu);
        }
    }

    /**
     * The arrow strip is inset pixels deep along the orientation axis, or topInset deep for
     * top-level menus. For example, a horizontal button 80 wide with inset 12 treats x < 68 as the
     * button area. Always-dropdown buttons have no button area.
     */
    private boolean isOnButtonArea(MouseEvent e, JMenu menu) {
        if (((JideSplitButton) menu).isAlwaysDropdown()) {
            return false;
        }

        boolean armed = false;
        int inset = ((JMenu) splitButtonUI.menuButton).isTopLevelMenu() ? splitButtonUI.topInset : splitButtonUI.inset;
        if (JideSwingUtilities.getOrientationOf(splitButtonUI.menuButton) == SwingConstants.HORIZONTAL) {
            armed = e.getPoint().getX() < (menu.getWidth() - inset);
        }
        else {
            armed = e.getPoint().getY() < (menu.getHeight() - inset);
        }
        return armed;
    }

    /**
     * {@inheritDoc}
     */
    public void mouseReleased(MouseEvent e) {
        JMenu menu = (JMenu) splitButtonUI.menuButton;

        if (!menu.isEnabled()) {
            return;
        }

        // A release over the arrow drops the armed and pressed state here; on the button area,
        // handleClick releases them instead.
        if (!isOnButtonArea(e, menu)) {
            splitButtonUI.menuButton.getModel().setArmed(false);
            splitButtonUI.menuButton.getModel().setPressed(false);
        }

        handleClick(e);
    }

    private void handleClick(MouseEvent e) {
        JMenu menu = (JMenu) splitButtonUI.menuButton;

        if (!menu.isEnabled()) {
            return;
        }

        // Only the enabled button area is handled; clicks on the arrow leave the popup as it is.
        if (isOnButtonArea(e, menu) && ((JideSplitButton) splitButtonUI.menuButton).isButtonEnabled()) {
            // don't show popup. button is clicked instead.
            if (SwingUtilities.isLeftMouseButton(e)) {
                menu.getModel().setPressed(false);
                menu.getModel().setArmed(false);
            }
            else {
                menu.getModel().setArmed(false);
                menu.getModel().setPressed(false);
            }
            // hide menu action
            MenuSelectionManager manager = MenuSelectionManager.defaultManager();
            MenuElement[] selectedPath = manager.getSelectedPath();
            // Walks the selection from its tail and clears it when a popup contains this button,
            // so a split button inside a menu closes that menu once its button part is clicked.
            for (int i = selectedPath.length - 1; i >= 0; i--) {
                MenuElement selectedItem = selectedPath[i];
                if (selectedItem instanceof JPopupMenu && ((JPopupMenu) selectedItem).isAncestorOf(menu)) {
                    menu.getModel().setRollover(false);
                    splitButtonUI.setOver(false);
                    manager.clearSelectedPath();
                }
            }
        }
    }

    public void mouseEntered(MouseEvent e) {
        JMenu menu = (JMenu) splitButtonUI.menuButton;

        if (!menu.isEnabled()) {
            return;
        }

        MenuSelectionManager manager = MenuSelectionManager.defaultManager();
        MenuElement[] selectedPath = manager.getSelectedPath();
        // A nested split button opens its popup like a submenu: at once when the delay is 0,
        // otherwise after selecting its path and waiting. Nothing happens if its popup already
        // ends the selection.
        if (!menu.isTopLevelMenu()) {
            if (!(selectedPath.length > 0 && selectedPath[selectedPath.length - 1] == menu.getPopupMenu())) {
                if (menu.getDelay() == 0) {
                    MetalJideSplitButtonUI.showPopup(splitButtonUI.getMenuPath(), menu.getPopupMenu());
                }
                else {
                    manager.setSelectedPath(splitButtonUI.getMenuPath());
                    MetalJideSplitButtonUI.showPopupDelayed(menu);
                }
            }
        }
        else {
            // A top-level button acts only when a menu bar selection is open: if the selection
            // starts at its parent bar, the path becomes [bar, button, popup], moving the open
            // menu to this button.
            if (selectedPath.length > 0 && selectedPath[0] == menu.getParent()) {
                MenuElement[] newPath = new MenuElement[3];
                newPath[0] = (MenuElement) menu.getParent();
                newPath[1] = menu;
                newPath[2] = menu.getPopupMenu();
                manager.setSelectedPath(newPath);
            }
        }
        // Entering with the left button held does not set the hover flag.
        if (!SwingUtilities.isLeftMouseButton(e))
            splitButtonUI.setOver(true);
        // to refresh content
        splitButtonUI.menuButton.repaint();
    }

    public void mouseExited(MouseEvent e) {
        splitButtonUI.setOver(false);
        // to refresh content
        splitButtonUI.menuButton.repaint();
    }

    public void mouseDragged(MouseEvent e) {
        JMenu menu = (JMenu) splitButtonUI.menuButton;
        if (!menu.isEnabled())
            return;
        // Drags go to the shared MenuSelectionManager so it can follow the pointer across popups.
        MenuSelectionManager.defaultManager().processMouseEvent(e);
    }

    public void mouseMoved(MouseEvent e) {
    }
}
