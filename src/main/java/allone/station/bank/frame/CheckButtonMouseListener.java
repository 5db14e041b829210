/*
 * Calls the panel's clickButtonSelectCheck with the index bound at construction whenever the
 * component receives a mouse click, whichever mouse button was used.
 */
package allone.station.bank.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class CheckButtonMouseListener extends MouseAdapter {
    final int index;
    final BankClientCommPanel panel;

    CheckButtonMouseListener(BankClientCommPanel panel, int index) {
        this.panel = panel;
        this.index = index;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        panel.clickButtonSelectCheck(index);
    }
}
