/*
 * Starts a new refresh thread on each action event from the account status panel, so the reload of
 * account data runs off the event thread.
 */
package allone.ex01.client.frame.toolbar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshActionListener implements ActionListener {
    final AccountStatusPanel2 statusPanel;

    RefreshActionListener(AccountStatusPanel2 statusPanel) {
        this.statusPanel = statusPanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        (new RefreshThread(this)).start();
    }
}
