/*
 * Event-thread task that turns one ping sample into an echelon value and a delay/count/loss% text
 * on the status item.
 */
package allone.ex01.client.frame.statusbar;

import allone.ex01.client.util.DecimalUtil;

class PingUpdateTask implements Runnable {

    final long pingDelay;

    final long pingCount;

    final double pingLossRate;

    final MessageStatusBarItem item;

    PingUpdateTask(MessageStatusBarItem item, long pingDelay, long pingCount, double pingLossRate) {
        super();
        this.item = item;
        this.pingDelay = pingDelay;
        this.pingCount = pingCount;
        this.pingLossRate = pingLossRate;
    }

    public void run() {
        // Example with the steps 3000 to 200: a delay of 900 first exceeds 800 at index 3, giving
        // 4; a delay of 100 exceeds none and keeps 6; a delay of 5000 gives 1. A negative delay
        // shows -1.
        if (pingDelay >= 0) {
            int value = item.pingStep.length;
            for (int i = 0; i < item.pingStep.length; i++) {
                if (item.pingStep[i] < pingDelay) {
                    value = i + 1;
                    break;
                }
            }
            item.netStatusLabel.setEchelonValue(value);
        } else {
            item.netStatusLabel.setEchelonValue(-1);
        }
        // The loss rate is multiplied by 100 before formatting, so a rate of 0.05 is passed on as
        // 5.0 and shown with a percent sign.
        item.tradeStatusLab.setText(pingDelay + "/" + pingCount + "/"
                + DecimalUtil.formatDoubleParam(pingLossRate * 100, 2) + "%");
    }

}
