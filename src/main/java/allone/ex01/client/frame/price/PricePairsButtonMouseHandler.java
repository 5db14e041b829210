/*
 * Gives an enabled price-pairs button a hand cursor and hover colours while the mouse is over it.
 * It always records the hover state in mouseIn and then calls resetStatus.
 */
package allone.ex01.client.frame.price;

import allone.ex01.client.config.ClientColor;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PricePairsButtonMouseHandler extends MouseAdapter {

    final PricePairsButton button;

    PricePairsButtonMouseHandler(PricePairsButton button2) {
        button = button2;
    }

    /**
     * Holds the cursor from before entry, so exit can put it back. It stays null until the first
     * entry on an enabled button.
     */
    private Cursor savedCursor;

    @Override
    public void mouseEntered(MouseEvent e) {
        // A disabled button keeps its cursor and icon, but mouseIn is still tracked below.
        if (button.isEnabled()) {
            savedCursor = button.getCursor();
            button.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

            button.buysellIconLab.setIcon(button.pricePairs_Button_MouseIn);
            button.buysellLabel.setForeground(ClientColor.Color_DefaultTableCellBackground);
        }
        // mouseIn is set before resetStatus so the refresh sees the new hover state.
        button.mouseIn = true;
        button.resetStatus();
    }

    @Override
    public void mouseExited(MouseEvent e) {
        if (button.isEnabled()) {
            if (savedCursor != null) {
                button.setCursor(savedCursor);
            }

            button.buysellIconLab.setIcon(button.pricePairs_Button);
            button.buysellLabel.setForeground(ClientColor.PricePairs_ButtonHeader_fg_Unabled);
        }
        button.mouseIn = false;
        button.resetStatus();
    }
}
