/*
 * Handles the alert's view-context button by starting a new background thread on each click; that
 * thread fetches the message and later calls the wrapped listener.
 */
package allone.ex01.client.frame.statusbar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LookContextListener implements ActionListener {

    final ActionListener listener;

    final MessageAlert alert;

    LookContextListener(MessageAlert alert, ActionListener listener) {
        super();
        this.alert = alert;
        this.listener = listener;
    }

    public void actionPerformed(ActionEvent e) {
        new MessageLookupThread(this, e).start();
    }
}
