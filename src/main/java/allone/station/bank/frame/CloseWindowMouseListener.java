/*
 * Calls the comm panel's closeWindow on every mouse click on the attached component, whichever
 * mouse button was pressed.
 */
package allone.station.bank.frame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class CloseWindowMouseListener extends MouseAdapter {
    final BankClientCommPanel panel;

    CloseWindowMouseListener(BankClientCommPanel panel) {
        this.panel = panel;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        panel.closeWindow();
    }
}
