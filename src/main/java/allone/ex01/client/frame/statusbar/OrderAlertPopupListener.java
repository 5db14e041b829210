/*
 * Empties the order message area whenever the alert popup is cancelled or about to hide, so the
 * next alert starts with blank text; becoming visible changes nothing.
 */
package allone.ex01.client.frame.statusbar;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class OrderAlertPopupListener implements PopupMenuListener {

    final OrderNotifyAlert alert;

    OrderAlertPopupListener(OrderNotifyAlert alert) {
        super();
        this.alert = alert;
    }

    public void popupMenuCanceled(PopupMenuEvent e) {
        alert.orderMessageArea.setText("");
    }

    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
        alert.orderMessageArea.setText("");
    }

    public void popupMenuWillBecomeVisible(PopupMenuEvent e) {

    }
}
