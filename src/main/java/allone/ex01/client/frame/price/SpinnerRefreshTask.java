/*
 * Queued after text is removed from the trade-units field, it refreshes the spinner by calling
 * refreshTradeUnitsSpinner with false.
 */
package allone.ex01.client.frame.price;

class SpinnerRefreshTask implements Runnable {

    final TradeUnitsDocumentListener listener;

    SpinnerRefreshTask(TradeUnitsDocumentListener tradeUnitsDocumentListener) {
        listener = tradeUnitsDocumentListener;
    }

    public void run() {

        listener.bottomPanel.refreshTradeUnitsSpinner(false);
    }
}
