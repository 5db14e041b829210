/*
 * Gives a JMenu keyboard mnemonics. A typed key that matches the menu's own mnemonic selects into
 * its popup. A pressed letter or digit, while the popup is visible, looks for matching items; it
 * clicks a single match or moves through several. Whenever they act, both handlers cast the menu
 * item to JMenu.
 */
package allone.component.ui.plaf.eclipse;

import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.event.MenuKeyEvent;
import javax.swing.event.MenuKeyListener;

class EclipseMenuKeyListener implements MenuKeyListener {
	final EclipseMenuUI menuUi;
	EclipseMenuKeyListener(EclipseMenuUI ui){
		menuUi=ui;
	}
	
	public void menuKeyTyped(MenuKeyEvent e) {
        // While the shared popupActive flag is set, the key is handled whatever popup is current.
        // Otherwise the key is ignored unless no popup is current or the current popup holds this
        // menu.
        if(EclipseMenuUI.popupActive){
            ;
        }else{
            JPopupMenu currentPopup = EclipseMenuUI.getCurrentPopup();
            if(currentPopup != null && currentPopup != menuUi.menuItem.getParent()) {
                return;
            }
        }

        int mnemonic = menuUi.menuItem.getMnemonic();
        if(mnemonic == 0) return;
        
        MenuElement path[] = e.getPath();
        
        if(lowerCase((char)mnemonic) == lowerCase(e.getKeyChar())) {
            JPopupMenu popupMenu = ((JMenu)menuUi.menuItem).getPopupMenu();
            // The new selection is the event path plus this menu's popup plus its first item, when
            // the popup has one.
            ArrayList list = new ArrayList(Arrays.asList(path));
            list.add(popupMenu);
            
            MenuElement subs[] = popupMenu.getSubElements();
            if(subs.length > 0) {
                list.add(subs[0]);
            }
            MenuSelectionManager manager = e.getMenuSelectionManager();
            manager.setSelectedPath((MenuElement[]) list.toArray(new MenuElement[0]));
            e.consume();
        }        
    }

    public void menuKeyPressed(MenuKeyEvent e) {
        char key = e.getKeyChar();
        // Only letters and digits are matched here; any other key passes through unconsumed.
        if(!Character.isLetterOrDigit(key)) {
            return;
        }
        
        MenuSelectionManager manager = e.getMenuSelectionManager();
        MenuElement path[] = e.getPath();
        
        MenuElement selectedPath[] = manager.getSelectedPath();
        
        // Searches the selection from its end for this menu. If the menu is absent, or its popup
        // is hidden, the key stays unconsumed.
        for(int count = selectedPath.length-1 ; count >= 0 ; count--) {
            if(selectedPath[count] != menuUi.menuItem) {
                continue;
            }
            
            JPopupMenu popupMenu = ((JMenu)menuUi.menuItem).getPopupMenu();
            if(!popupMenu.isVisible()) {
                return;
            }
            
            MenuElement subs[] = popupMenu.getSubElements();
            MenuElement currentItemElem = selectedPath[selectedPath.length-1];
            int currentSelectedItemIndex = -1;

            // collect the items whose mnemonic matches the typed key
            int foundCount  = 0;
            int targetIndex = -1;
            int subIndices[] = null;
            // Records the first match in targetIndex. From the second match on, it records all
            // match indices in subIndices, which has room for every item.
            for(int subCount = 0;subCount < subs.length ;subCount++) {
                JMenuItem item = (JMenuItem)subs[subCount];
                char mnemonic = lowerCase((char)item.getMnemonic());
                char keyChar = lowerCase(key);
                
                if(mnemonic == keyChar) {
                    if(foundCount == 0) {
                        targetIndex = subCount;
                        foundCount++;
                    }else{
                        if(subIndices == null) {
                            subIndices = new int[subs.length];
                            subIndices[0] = targetIndex;
                        }
                        subIndices[foundCount++] = subCount;
                    }
                }
                
                // This holds the number of matches up to and including the current item, minus
                // one. With mnemonics a, b, a and the third item selected it is 1, so the next
                // choice is (1+1)%2 = 0, the first item. With the second item selected it is 0 and
                // the choice is the third item. If the current item is not in the popup, the value
                // stays -1 and the first match is chosen.
                if(currentItemElem == subs[subCount]) {
                    currentSelectedItemIndex = foundCount-1;
                }
            }

            
            if(foundCount != 0) {
                if(foundCount == 1) {
                    // A single match that is a submenu is not clicked; the key is only consumed.
                    JMenuItem firstSubItem = (JMenuItem)subs[targetIndex];
                    if(firstSubItem instanceof JMenu)
                        ;
                    else {
                        manager.clearSelectedPath();
                        firstSubItem.doClick();
                    }
                }else{
                    // several matches: select the next one after the current item
                    MenuElement subMenuElement = null;
                    if(subIndices != null) {
                        subMenuElement = subs[subIndices[(currentSelectedItemIndex+1)%foundCount]];
                    }
                    
                    // The path is built from the event path, not the selected path, followed by
                    // this popup and the chosen item.
                    MenuElement sub[] = new MenuElement[path.length+2];
                    System.arraycopy(path, 0, sub, 0, path.length);
                    sub[path.length] = popupMenu;
                    sub[path.length+1] = subMenuElement;
                    manager.setSelectedPath(sub);
                }
            }
            
            e.consume();
            return;
        }
    }

    public void menuKeyReleased(MenuKeyEvent e) {
    }
    
    private char lowerCase(char c) {
        return Character.toLowerCase(c);
    }
}
