/*
 * On action, selects this listener's own radio button for its bank and deselects every other
 * button held in the panel's checkMap. It iterates all keys and casts each value to JRadioButton.
 */
package allone.station.bank.frame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Set;

import javax.swing.JRadioButton;

class SelectRadioButtonListener implements ActionListener {
    final String bankName;
    final JRadioButton radioButton;
    final BankClientSelectPanel panel;

    SelectRadioButtonListener(BankClientSelectPanel panel, String bankName,
                              JRadioButton radioButton) {
        this.panel = panel;
        this.bankName = bankName;
        this.radioButton = radioButton;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        for (String key : (Set<String>) panel.checkMap.keySet()) {
            if (key.equals(bankName)) {
                // For the matching key the stored radioButton is selected rather than the map's
                // value, so the two need not be the same object.
                radioButton.setSelected(true);
            } else {
                ((JRadioButton) panel.checkMap.get(key)).setSelected(false);
            }
        }
    }
}
