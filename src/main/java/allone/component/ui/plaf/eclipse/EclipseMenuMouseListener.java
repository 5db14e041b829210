/*
 * Drives a JMenu from mouse input through the shared MenuSelectionManager. A press on a menu in a
 * menu bar or MenuItemContainer toggles it, and the selection path is built by walking up the
 * enclosing menu elements. Any press then opens the popup, at once or after the menu's delay,
 * unless the popup already ends the path. Entering a submenu opens it the same way, and entering a
 * top-level menu while a sibling is selected switches to it. Enter and exit also set the armed
 * state and repaint.
 */
package allone.component.ui.plaf.eclipse;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.event.MouseInputListener;

import allone.component.ui.menu.MenuItemContainer;

public class EclipseMenuMouseListener implements MouseInputListener {
	final EclipseMenuUI menuUi;
    protected EclipseMenuMouseListener(EclipseMenuUI ui){
		menuUi=ui;
	}
    
    
    public void mousePressed(MouseEvent e) {
    	if(!(menuUi.menuItem instanceof JMenu)) {
            return;
		}
    	JMenu menu=(JMenu)menuUi.menuItem;
        if(!menu.isEnabled())
            return;

        MenuSelectionManager manager = MenuSelectionManager.defaultManager();

        if(menu.getParent() instanceof JMenuBar ||
                (menu.getParent() instanceof MenuItemContainer)) {
        	
            // A press on a top-level menu that is already selected closes all menus.
            if(menu.isSelected()) {
                manager.clearSelectedPath();
                
            }else{
            	
            	// The path runs from the outermost menu element down to this menu. A popup steps
            	// to its invoker, and any other element steps to its nearest MenuElement ancestor.
            	// The walk stops at the first container that is not a MenuElement, or at null.
            	Container cnt = findMenuElementParent(menu);
            	
                if(cnt != null && cnt instanceof MenuElement) {
                    
                	ArrayList elemList = new ArrayList();
                    while(cnt instanceof MenuElement) {
                        elemList.add(0, cnt);
                        if(cnt instanceof JPopupMenu) {
                            cnt=(Container) ((JPopupMenu)cnt).getInvoker();
                        }else{
                        	cnt = findMenuElementParent(cnt);
                    	}
                    }
                    MenuElement path[] = new MenuElement[elemList.size()+1];
                    for(int count = 0 ; count < elemList.size() ; count++) {
                        path[count] = (MenuElement) elemList.get(count);
                    }
                    path[elemList.size()] = menu;
                    manager.setSelectedPath(path);
                }else {
                    // With no enclosing menu element, the path is the menu alone.
                    MenuElement path[] = new MenuElement[1];
                    path[0] = menu;
                    manager.setSelectedPath(path);
                }
            }
        }
        MenuElement selectedPath[] = manager.getSelectedPath();

        
        // This runs after any press, not only on top-level menus. It does nothing when the
        // selection is empty or the popup already ends it.
        if (selectedPath.length > 0 && selectedPath[selectedPath.length-1] != menu.getPopupMenu()){
        	if (menu.isTopLevelMenu()|| menu.getDelay() ==0 ){
        		EclipseMenuUI.showPopupPath(selectedPath, menu.getPopupMenu());
        	}else{
        		EclipseMenuUI.scheduleOpen(menu);
        	}
        }
        
    }

	/**
	 * Returns the nearest ancestor of cnt, not counting cnt itself, that is a MenuElement, or null
	 * when there is none.
	 */
	protected Container findMenuElementParent(Component cnt)
	{
		Container container = cnt.getParent();
		
        while(container != null) {
            if(container instanceof MenuElement)
                break;
            
            container = container.getParent();
        }
        
        return container;
	}

    public void mouseReleased(MouseEvent e) {
        if(!(menuUi.menuItem instanceof JMenu)) {
            return;
        }
        if(!((JMenu)menuUi.menuItem).isEnabled()) {
            return;
        }

        MenuSelectionManager manager = MenuSelectionManager.defaultManager();
        manager.processMouseEvent(e);
        
        // If the manager leaves the release unconsumed, all menus are closed.
        if(!e.isConsumed()) {
            manager.clearSelectedPath();
        }

        
    }

    public void mouseEntered(MouseEvent e) {
        if(!(menuUi.menuItem instanceof JMenu)) {
            return;
        }
        
        JMenu menu=(JMenu)menuUi.menuItem;

        if(!menu.isEnabled()) {
            return;
        }
        
        MenuSelectionManager manager = MenuSelectionManager.defaultManager();
        MenuElement selectedPath[] = manager.getSelectedPath();

        if(!menu.isTopLevelMenu()) {
        	if (selectedPath.length > 0 &&
        			selectedPath[selectedPath.length-1] == menu.getPopupMenu())
        		;
        	else{
                if (menu.getDelay() ==0){
                	EclipseMenuUI.showPopupPath(menuUi.buildSelectedPath(), menu.getPopupMenu());
                }else{
                	manager.setSelectedPath(menuUi.buildSelectedPath());
                	EclipseMenuUI.scheduleOpen(menu);
                }
        	}
            
        }else {
            // A top-level menu takes over only when the selection already starts at its own
            // parent. The path then becomes parent, menu, popup.
            if (selectedPath.length > 0 &&
            		selectedPath[0] == menu.getParent()) {
                MenuElement newPath[] = new MenuElement[3];
                newPath[0] = (MenuElement) menu.getParent();
                newPath[1] = menu;
                newPath[2] = menu.getPopupMenu();
                manager.setSelectedPath(newPath);
            }
        }

        // Reached for every enabled JMenu, whether or not the selection changed.
        menuUi.setArmed(true);
		menuUi.menuItem.repaint();
    }

    public void mouseExited(MouseEvent e) {
        // Clears the armed state for any item, enabled or not.
        menuUi.setArmed(false);
		menuUi.menuItem.repaint();
    }

    public void mouseDragged(MouseEvent e) {
        if(!(menuUi.menuItem instanceof JMenu)) {
            return;
        }
        if(!((JMenu)menuUi.menuItem).isEnabled()) {
            return;
        }
        MenuSelectionManager.defaultManager().processMouseEvent(e);
    }

    public void mouseClicked(MouseEvent e) {
    }

    public void mouseMoved(MouseEvent e) {
    }
}
