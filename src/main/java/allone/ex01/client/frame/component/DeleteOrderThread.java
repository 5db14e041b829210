/*
 * Background thread that cancels the edit panel's order through TradeFacade, using the order's
 * account and order ID. Then, on the event thread, it shows a success or error dialog and disposes
 * the panel's window.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.config.Lang;

import java.awt.Window;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import unnamed.TradeFacade;

class DeleteOrderThread extends Thread {

    final DeleteOrderListener deleteOrderListener;

    /**
     * @param deleteOrderListener
     */
    DeleteOrderThread(DeleteOrderListener deleteOrderListener) {

        this.deleteOrderListener = deleteOrderListener;
    }

    public void run() {
        // Blocking call whose boolean result alone picks the dialog; the window closes in both
        // cases.
        boolean succeed = TradeFacade.getInstance().cancelOrder(
                this.deleteOrderListener.editOrderPanel.order.getAccount(),
                this.deleteOrderListener.editOrderPanel.order.getOrderID());

        // The messages and the window are handled on the event thread; the cancel call above stays
        // on this thread.
        SwingUtilities.invokeLater(new Runnable() {
            // succeed is effectively final, which lets this anonymous Runnable read it.
            public void run() {
                // 成功/失败提示
                if (succeed) {
                    JOptionPane.showMessageDialog(deleteOrderListener.editOrderPanel, Lang.DelOrderSucceed,
                            Lang.TradeName_DeleteOrder, JOptionPane.PLAIN_MESSAGE);
                } else {
                    JOptionPane.showMessageDialog(deleteOrderListener.editOrderPanel, Lang.Error_DelOrderFailed,
                            Lang.TradeName_DeleteOrder, JOptionPane.ERROR_MESSAGE);
                }

                // Runs after the modal dialog returns, so the user dismisses the message before
                // the window disappears.
                Window window = SwingUtilities.getWindowAncestor(deleteOrderListener.editOrderPanel);
                if (window != null) {
                    window.dispose();
                }
            }
        });
    }
}
