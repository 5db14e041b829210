/*
 * Selects a MetalMenuItemUI's item when its mnemonic is typed while a menu is open, comparing the
 * two characters case-insensitively.
 */
package allone.component.ui.plaf.metal;

import javax.swing.MenuSelectionManager;
import javax.swing.event.MenuKeyEvent;
import javax.swing.event.MenuKeyListener;

class MenuItemKeyListener implements MenuKeyListener {
    final MetalMenuItemUI menuItemUI;

    MenuItemKeyListener(MetalMenuItemUI ui) {
        menuItemUI = ui;
    }

    public void menuKeyTyped(MenuKeyEvent e) {
        if (menuItemUI.menuItem == null || !menuItemUI.menuItem.isEnabled()) {
            return;
        }
        int mnemonic = menuItemUI.menuItem.getMnemonic();
        // A mnemonic of 0 means none is set, so no key can match.
        if (mnemonic == 0) {
            return;
        }
        // Acts only when the event path has exactly two elements; any other length is ignored.
        if (e.getPath().length != 2)
            return;
        // Lower-casing both sides lets 'F' match 'f'; consuming the event stops other listeners
        // from handling the same key.
        if (normalizeChar((char) mnemonic) == normalizeChar(e.getKeyChar())) {
            MenuSelectionManager manager = e.getMenuSelectionManager();
            menuItemUI.selectItem(manager);
            e.consume();
        }
    }

    public void menuKeyPressed(MenuKeyEvent e) {
    }

    public void menuKeyReleased(MenuKeyEvent e) {
    }

    private char normalizeChar(char ch) {
        return Character.toLowerCase(ch);
    }
}
