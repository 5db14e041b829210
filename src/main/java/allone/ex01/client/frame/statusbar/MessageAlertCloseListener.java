/*
 * Hides the owning message alert's popup when its close button is pressed; the view-context flow
 * also calls it after opening the dialog.
 */
package allone.ex01.client.frame.statusbar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MessageAlertCloseListener implements ActionListener {

    final MessageAlert alert;

    MessageAlertCloseListener(MessageAlert alert) {
        super();
        this.alert = alert;
    }

    public void actionPerformed(ActionEvent e) {
        alert.hidePopup();
    }
}
