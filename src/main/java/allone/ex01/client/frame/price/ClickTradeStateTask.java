/*
 * Saves the bottom panel's trade units into the click-trade item of the panel's instrument, then
 * tells the manager with the trade-units flag. Any exception inside the try is printed and
 * dropped, and a missing item ends up there too.
 */
package allone.ex01.client.frame.price;

import allone.ex01.client.ClickTradeItem;
import allone.ex01.client.ClickTradeListener;
import allone.ex01.client.ClickTradeManager;

class ClickTradeStateTask implements Runnable {

    final TradeUnitsChangeListener listener;

    ClickTradeStateTask(TradeUnitsChangeListener tradeUnitsChangeListener) {
        listener = tradeUnitsChangeListener;
    }

    public void run() {

        // Skipped while a control load is in progress (initFlag) and when the panel's validity
        // check returns anything other than 0.
        if (!listener.bottomPanel.initFlag && listener.bottomPanel.isTradeUnitsValid() == 0) {
            ClickTradeItem item = ClickTradeManager.getInstance().getInstrument(listener.bottomPanel.instrument);

            try {
                // getTradeUnits is read twice, once to store and once to print. Both reads happen
                // in this same event-thread task.
                item.setTradeUnits(listener.bottomPanel.getTradeUnits());
                System.out.println("changeClickTradeState::" + listener.bottomPanel.getTradeUnits());
                // trade units changed
                ClickTradeManager.getInstance().updateInstrument(item, ClickTradeListener.STATE_TRADE_UNITS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
