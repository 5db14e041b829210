/*
 * Starts a new ValidCodeThread on every click so the panel's validation code request runs off the
 * event thread; the button is not disabled here.
 */
package allone.ex01.client.frame.login.reg.phonereg;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ValidCodeButtonListener implements ActionListener {

    final PhoneRegisterPanel panel;

    ValidCodeButtonListener(PhoneRegisterPanel panel) {
        this.panel = panel;

    }

    public void actionPerformed(final ActionEvent e) {
        final Thread t = new ValidCodeThread(this);
        t.start();
    }

}
