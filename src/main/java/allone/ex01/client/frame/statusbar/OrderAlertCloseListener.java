/*
 * Hides the order notification popup when its close button is pressed; the popup listener then
 * clears the text.
 */
package allone.ex01.client.frame.statusbar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OrderAlertCloseListener implements ActionListener {

    final OrderNotifyAlert alert;

    OrderAlertCloseListener(OrderNotifyAlert alert) {
        super();
        this.alert = alert;
    }

    public void actionPerformed(ActionEvent e) {
        alert.hidePopup();
    }

}
