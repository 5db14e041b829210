/*
 * Closes the window that holds the registration panel when the cancel action fires.
 */
package allone.ex01.client.frame.login.reg.phonereg;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

class CancelButtonListener implements ActionListener {
    
    final PhoneRegisterPanel panel;
    
    CancelButtonListener(PhoneRegisterPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        Window w = SwingUtilities.getWindowAncestor(panel);
        // The panel may not be inside any window yet; getWindowAncestor then returns null and
        // nothing happens.
        if (w != null) {
            w.dispose();
        }        

    }
    
}
