/*
 * Starts cancelling the edit panel's order. It records the instrument as recently traded, disables
 * the panel's commit controls, then runs the cancel on a DeleteOrderThread so the event thread is
 * not blocked.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.util.JEDIUIUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

/**
 * 删除订单Listener
 *
 */
class DeleteOrderListener implements ActionListener {

    final EditOrderPanel editOrderPanel;

    DeleteOrderListener(EditOrderPanel editOrderPanel) {

        this.editOrderPanel = editOrderPanel;
    }

    public void actionPerformed(ActionEvent e) {

        // 添加最新使用的交易品种
        JEDIUIUtil.addRecentTradeRecord(this.editOrderPanel.order.getInstrument(), new Date(), false);

        // The controls are not re-enabled here, because the thread disposes the window once the
        // cancel finishes.
        this.editOrderPanel.setEnableCommitComponents(false);

        DeleteOrderThread thread = new DeleteOrderThread(this);
        thread.start();
    }
}
