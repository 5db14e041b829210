/*
 * Turns any mouse click on the component it is attached to into a call to the panel's
 * onSelectButtonClick.
 */
package allone.station.bank.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClickSelectButtonListener extends MouseAdapter {
    final BankClientCommPanel panel;

    ClickSelectButtonListener(BankClientCommPanel panel) {
        this.panel = panel;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        panel.onSelectButtonClick();
    }
}
