/*
 * On a popup-trigger mouse release, shows a context menu at the mouse position over the price
 * panel's scroll pane.
 */
package allone.ex01.client.frame.price;

import com.jidesoft.swing.JidePopupMenu;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PricePopupListener extends MouseAdapter {
	
	final PricePairsPanel panel;
	PricePopupListener(PricePairsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void
			mouseReleased(MouseEvent e) {
		if (e.isPopupTrigger()) {
			// A new menu is built for each trigger and the panel's customizer fills it every time.
			JidePopupMenu popup = new JidePopupMenu();
			panel.popupMenuCustomizer.customize(popup);
			popup.show(panel.scrollPane.getScrollPane(), e.getX(), e.getY());
		}
	}

}
