/*
 * Disables the commit controls and starts a CommitThread so registration runs off the event
 * thread; that thread turns the controls back on when it is done.
 */
package allone.ex01.client.frame.login.reg.phonereg;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CommitButtonListener implements ActionListener {
    
    final PhoneRegisterPanel panel;
    
    CommitButtonListener(PhoneRegisterPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(final ActionEvent e) {
        panel.enableCommitComponent(false);
        Thread t = new CommitThread(this);
        t.start();

    }
    
}
