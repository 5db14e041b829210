/*
 * Forwards a button's action event to the panel's clickButtonSelectCheck. It passes the index
 * fixed at construction, so each button reports its own position.
 */
package allone.station.bank.frame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CheckButtonActionListener implements ActionListener {
    final BankClientCommPanel panel;
    final int index;

    CheckButtonActionListener(BankClientCommPanel panel, int index) {
        this.panel = panel;
        this.index = index;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        panel.clickButtonSelectCheck(index);
    }
}
