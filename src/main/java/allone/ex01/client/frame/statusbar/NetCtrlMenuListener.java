/*
 * Opens the relogin menu at the status icon with a y offset of minus the menu's height, so the
 * menu appears above the status bar.
 */
package allone.ex01.client.frame.statusbar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NetCtrlMenuListener implements ActionListener {

    final MessageStatusBarItem item;

    NetCtrlMenuListener(MessageStatusBarItem item) {
        super();
        this.item = item;
    }

    public void actionPerformed(ActionEvent e) {
        item.getNetCtrlMenu().show(item.netStatusLabel, 0, 0 - item.getNetCtrlMenu().getHeight());
    }

}
