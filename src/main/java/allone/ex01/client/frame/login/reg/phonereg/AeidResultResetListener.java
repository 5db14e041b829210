/*
 * Clears the panel's aeid check result label whenever text is inserted into or removed from the
 * watched document, so an earlier verdict does not stay beside edited input.
 */
package allone.ex01.client.frame.login.reg.phonereg;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class AeidResultResetListener implements DocumentListener {
    
    final PhoneRegisterPanel panel;
    
    AeidResultResetListener(PhoneRegisterPanel panel) {
        this.panel = panel;
    }
    
    /**
     * Attribute-only changes leave the label as it is.
     */
    public void changedUpdate(DocumentEvent e) {
    }
    
    public void insertUpdate(DocumentEvent e) {
        panel.checkAeidResultLabel.setText("");
    }
    
    public void removeUpdate(DocumentEvent e) {
        panel.checkAeidResultLabel.setText("");
    }
}
