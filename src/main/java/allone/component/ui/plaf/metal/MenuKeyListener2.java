/*
 * Handles mnemonic keys for a MetalMenuUI's menu. A typed key matching the menu's own mnemonic
 * selects the menu, opens its popup and highlights the popup's first child. A pressed letter or
 * digit, once this menu is in the selection with its popup showing, searches the popup's children
 * by mnemonic. With one match, that item is clicked unless it is a submenu; with several matches,
 * the selection cycles through them.
 */
package allone.component.ui.plaf.metal;

import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.event.MenuKeyEvent;
import javax.swing.event.MenuKeyListener;

class MenuKeyListener2 implements MenuKeyListener {
    final MetalMenuUI menuUI;

    MenuKeyListener2(MetalMenuUI ui) {
        menuUI = ui;
    }

    public void menuKeyTyped(MenuKeyEvent e) {
        // Unless the static skipPopupCheck is set, the menu answers only when no popup is current
        // or the current popup is the menu's own parent.
        if (!MetalMenuUI.skipPopupCheck) {
            JPopupMenu lastPopup = MetalMenuUI.getCurrentPopup();
            if (lastPopup != null && lastPopup != menuUI.menu.getParent()) {
                return;
            }
        }
        int mnemonic = menuUI.menu.getMnemonic();
        if (mnemonic == 0) {
            return;
        }
        MenuElement path[] = e.getPath();
        if (normalizeChar((char) mnemonic) == normalizeChar(e.getKeyChar())) {
            JPopupMenu popupMenu = ((JMenu) menuUI.menu).getPopupMenu();
            // The event path is extended with the popup and, when the popup has children, its
            // first child: [bar, menu] becomes [bar, menu, popup, item0].
            ArrayList list = new ArrayList(Arrays.asList(path));
            list.add(popupMenu);
            MenuElement[] subElements = popupMenu.getSubElements();
            if (subElements.length > 0) {
                list.add(subElements[0]);
            }
            MenuSelectionManager manager = e.getMenuSelectionManager();
            manager.setSelectedPath((MenuElement[]) list.toArray(new MenuElement[0]));
            e.consume();
        }
    }

    public void menuKeyPressed(MenuKeyEvent e) {
        char keyChar = e.getKeyChar();
        if (!Character.isLetterOrDigit(keyChar)) {
            return;
        }
        MenuSelectionManager manager = e.getMenuSelectionManager();
        MenuElement path[] = e.getPath();
        MenuElement selectedPath[] = manager.getSelectedPath();
        // Scans the selection from its tail for this menu; if the menu is absent, the key is
        // neither handled nor consumed.
        for (int i = selectedPath.length - 1; i >= 0; i--) {
            if (selectedPath[i] == menuUI.menu) {
                JPopupMenu popupMenu = ((JMenu) menuUI.menu).getPopupMenu();
                if (!popupMenu.isVisible()) {
                    break;
                }
                MenuElement[] subElements = popupMenu.getSubElements();
                MenuElement currentItem = selectedPath[selectedPath.length - 1];
                int foundCount = 0, startIndex = -1, currentIndex = -1;
                int[] foundItems = (int[]) null;
                // The first match is kept in startIndex, and foundItems is allocated only at a
                // second match, copying startIndex into slot 0. currentIndex ends as the ordinal
                // of the last match at or before the selected item, or -1 if there is none.
                for (int j = 0; j < subElements.length; j++) {
                    if (normalizeChar((char) ((JMenuItem) subElements[j]).getMnemonic()) == normalizeChar(keyChar)) {
                        if (foundCount == 0) {
                            startIndex = j;
                            foundCount++;
                        }
                        else {
                            if (foundItems == null) {
                                foundItems = new int[subElements.length];
                                foundItems[0] = startIndex;
                            }
                            foundItems[foundCount++] = j;
                        }
                    }
                    if (currentItem == subElements[j]) {
                        currentIndex = foundCount - 1;
                    }
                }
                if (foundCount != 0) {
                    if (foundCount == 1) {
                        JMenuItem item = (JMenuItem) subElements[startIndex];
                        // A single match that is a submenu is not clicked, but the event is still
                        // consumed below.
                        if (!(item instanceof JMenu)) {
                            manager.clearSelectedPath();
                            item.doClick();
                        }
                    }
                    else {
                        MenuElement nextItem = null;
                        if (foundItems != null) {
                            // Matches at indices 1, 3 and 5: with item 3 selected, currentIndex is
                            // 1, so item 5 comes next; with item 5 selected, (2+1)%3 wraps to item
                            // 1.
                            currentIndex = (currentIndex + 1) % foundCount;
                            nextItem = subElements[foundItems[currentIndex]];
                        }
                        MenuElement[] newPath = new MenuElement[path.length + 2];
                        System.arraycopy(path, 0, newPath, 0, path.length);
                        newPath[path.length] = popupMenu;
                        newPath[path.length + 1] = nextItem;
                        manager.setSelectedPath(newPath);
                    }
                }
                e.consume();
                break;
            }
        }
    }

    public void menuKeyReleased(MenuKeyEvent e) {
    }

    private char normalizeChar(char ch) {
        return Character.toLowerCase(ch);
    }
}
