/*
 * Queued by ClickTradeApplyTask, it clears the bottom panel's initFlag after the click-trade
 * values have been applied.
 */
package allone.ex01.client.frame.price;

class UpdateInitFlagResetTask implements Runnable {

    final ClickTradeApplyTask task;

    UpdateInitFlagResetTask(ClickTradeApplyTask clickTradeApplyTask) {
        task = clickTradeApplyTask;
    }

    public void run() {

        task.bottomPanel.initFlag = false;
    }
}
