/*
 * Activates an enabled menu item when its mnemonic is typed, ignoring case, and consumes the key
 * so that no other listener acts on it.
 */
package allone.component.ui.plaf.eclipse;

import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.event.MenuKeyEvent;
import javax.swing.event.MenuKeyListener;

class EclipseMenuItemKeyListener implements MenuKeyListener {
	final EclipseMenuItemUI menuItemUi;
    EclipseMenuItemKeyListener(EclipseMenuItemUI ui){
		menuItemUi=ui;
	}
	public void menuKeyTyped(MenuKeyEvent e) {
        if(menuItemUi.menuItem == null || !menuItemUi.menuItem.isEnabled()) {
            return;
        }

        int mnemonic = menuItemUi.menuItem.getMnemonic();
        // A mnemonic of zero means none is set.
        if(mnemonic == 0) return;

        MenuElement path[] = e.getPath();

        // Reacts only when the key's path has exactly two elements; any shorter or longer path is
        // ignored.
        if(path.length != 2) return;

        if(lowerCase((char)mnemonic) == lowerCase(e.getKeyChar())) {
            MenuSelectionManager manager = e.getMenuSelectionManager();
            menuItemUi.activate(manager);
            e.consume();
        }
    }

    public void menuKeyPressed(MenuKeyEvent e) {}

    public void menuKeyReleased(MenuKeyEvent e) {}

    private char lowerCase(char c){
		return Character.toLowerCase(c);
	}
}
