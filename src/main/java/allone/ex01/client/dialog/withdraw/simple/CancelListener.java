/*
 * Closes the withdraw dialog on cancel by having the panel dispose its enclosing window.
 */
package allone.ex01.client.dialog.withdraw.simple;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener implements ActionListener {

    final WithdrawDialog_Simple_Panel panel;

    CancelListener(WithdrawDialog_Simple_Panel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.closeDialog();
    }
}
