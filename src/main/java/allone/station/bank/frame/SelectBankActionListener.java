/*
 * Disables the OK button and starts a SelectBankThread that runs the bank selection off the event
 * thread. While disabled, the button fires no further actions until that thread re-enables it.
 */
package allone.station.bank.frame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectBankActionListener implements ActionListener {
    final BankClientSelectPanel panel;

    SelectBankActionListener(BankClientSelectPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        panel.okButton.setEnabled(false);
        new SelectBankThread(this).start();
    }
}
