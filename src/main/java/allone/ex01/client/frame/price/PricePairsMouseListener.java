package allone.ex01.client.frame.price;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

/**
 * Shows the header's options menu when the popup trigger fires over any part of the pair.
 */
class PricePairsMouseListener extends MouseAdapter {

	final PricePairs pairs;

	PricePairsMouseListener(PricePairs pairs) {
		this.pairs = pairs;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		showPopup(e);
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		showPopup(e);
	}

	private void showPopup(MouseEvent e) {
		if (e.isPopupTrigger() && pairs.header != null) {
			JPopupMenu popup = pairs.header.getPopupMenu();
			if (popup != null) {
				popup.show(e.getComponent(), e.getX(), e.getY());
			}
		}
	}
}
