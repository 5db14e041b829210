/*
 * Keeps one bank's radio button selected when this one fires. Every name in the panel's checkMap
 * is visited; the entry matching bankName selects this listener's own button, and every other
 * mapped button is cleared.
 */
package allone.station.bank.frame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Set;

import javax.swing.JRadioButton;

class SelectRadioButtonAltListener implements ActionListener {
    final String bankName;
    final JRadioButton radioButton;
    final BankClientSelectPanel panel;

    SelectRadioButtonAltListener(BankClientSelectPanel panel, String bankName,
                                 JRadioButton radioButton) {
        this.panel = panel;
        this.bankName = bankName;
        this.radioButton = radioButton;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        for (String key : (Set<String>) panel.checkMap.keySet()) {
            // A bankName absent from checkMap clears every mapped button and leaves this one
            // untouched.
            if (key.equals(bankName)) {
                radioButton.setSelected(true);
            } else {
                ((JRadioButton) panel.checkMap.get(key)).setSelected(false);
            }
        }
    }
}
