/*
 * Shows a hand cursor while the mouse is over the price-pairs header and restores the earlier
 * cursor on exit.
 */
package allone.ex01.client.frame.price;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PricePairsHeaderMouseHandler extends MouseAdapter {

    final PricePairsHeader header;

    PricePairsHeaderMouseHandler(PricePairsHeader pricePairsHeader) {
        header = pricePairsHeader;
    }

    private Cursor savedCursor;

    @Override
    public void mouseEntered(MouseEvent e) {
        savedCursor = header.getCursor();
        header.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }

    @Override
    public void mouseExited(MouseEvent e) {
        // A null saved cursor means no entry was seen, so the current cursor is kept.
        if (savedCursor != null) {
            header.setCursor(savedCursor);
        }
    }
}
