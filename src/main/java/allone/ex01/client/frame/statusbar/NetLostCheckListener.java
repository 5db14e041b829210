/*
 * Timer callback that passes each tick to the status item's lost-connection check.
 */
package allone.ex01.client.frame.statusbar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NetLostCheckListener implements ActionListener {

    final MessageStatusBarItem item;

    NetLostCheckListener(MessageStatusBarItem item) {
        super();
        this.item = item;
    }

    public void actionPerformed(ActionEvent e) {
        item.onNetLostCheck();
    }
}
