/*
 * When a mouse release is the platform's popup trigger, builds a new context menu, fills it
 * through the panel's shared popupMenuCustomizer and shows it over the table's scroll viewport.
 */
package allone.ex01.client.frame.trace;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

class RecentTradeMouseListener extends MouseAdapter {
	final RecentTradePanel panel;
    RecentTradeMouseListener(RecentTradePanel panel) {this.panel = panel;}
    
    @Override
    public void mouseReleased(MouseEvent e) {
    	if(e.isPopupTrigger()) {
    		JPopupMenu menu = new JPopupMenu();
    		panel.popupMenuCustomizer.customize(menu);
    		// The listener sits on the table's parent, so the event coordinates are already
    		// relative to the component the menu is shown on.
    		menu.show(panel.table.getParent(), e.getX(), e.getY());
    	}
    }

}
