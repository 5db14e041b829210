/*
 * Closes the select panel's window through its closeWindow method whenever the attached component
 * fires an action event.
 */
package allone.station.bank.frame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseWindowActionListener implements ActionListener {
    final BankClientSelectPanel panel;

    CloseWindowActionListener(BankClientSelectPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        panel.closeWindow();
    }
}
