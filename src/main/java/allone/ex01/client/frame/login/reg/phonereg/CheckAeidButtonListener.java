/*
 * Disables the aeid check button on click and starts a background check thread, which turns the
 * button back on when it finishes.
 */
package allone.ex01.client.frame.login.reg.phonereg;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CheckAeidButtonListener implements ActionListener {

    final PhoneRegisterPanel panel;

    CheckAeidButtonListener(PhoneRegisterPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.checkAeidBtn.setEnabled(false);
        (new CheckAeidThread(this)).start();

    }

}
