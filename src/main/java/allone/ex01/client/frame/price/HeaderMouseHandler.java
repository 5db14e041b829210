/*
 * Switches the header to a hand cursor and the enter icon on its menu button while the mouse is
 * over it. On exit it restores the remembered cursor and the exit icon.
 */
package allone.ex01.client.frame.price;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HeaderMouseHandler extends MouseAdapter {
	final PricePairsHeader header;

	private Cursor savedCursor;

	HeaderMouseHandler(PricePairsHeader header) {
		this.header = header;
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		savedCursor = header.getCursor();
		header.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		header.menuButton.setIcon(header.menuMouseEnterIcon);
	}

	@Override
	public void mouseExited(MouseEvent e) {
		// The null check covers an exit with no prior enter, when no cursor was saved.
		if (savedCursor != null) {
			header.setCursor(savedCursor);
		}
		header.menuButton.setIcon(header.menuMouseExitIcon);
	}

}
