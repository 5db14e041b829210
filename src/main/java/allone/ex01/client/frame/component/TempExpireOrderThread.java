/*
 * Background thread that places a stop order with a temporary expire time through TradeFacade and
 * passes the result to the panel's dealWithResult with mode 2. Every order parameter is fixed as a
 * final field at construction, so later edits on the panel cannot change a request already
 * started. The account and instrument, however, are read from the panel when the thread runs.
 */
package allone.ex01.client.frame.component;

import unnamed.OrderResult;
import unnamed.TradeFacade;

class TempExpireOrderThread extends Thread
{

    @Override
    public void run()
    {
        boolean isBuy1 = buy;
        double price1 = price;
        double stopPrice1 = stopPrice;
        double limitPrice1 = limitPrice;
        double priceOffset1 = priceOffset;
        double limitOffset1 = limitOffset;
        boolean useFlag1 = useFlag;
        // Logs the expire text to standard output before the order is placed.
        System.out.println("[tempExpireTime]:" + expireTimeText);
        // The literal true and an empty long array are passed the same way for every order placed
        // by this thread.
        OrderResult o = TradeFacade.getInstance().placeStopOrder(
                owner.listener.panel.getSelectedAccount(),
                owner.listener.panel.instrument, isBuy1,
                price1, stopPrice1, limitPrice1, true,
                new long[0], expireTimeText, priceOffset1, limitOffset1,
                useFlag1);
        // This thread always passes 2 here, whereas TradeOrderThread2 passes 1.
        owner.listener.panel.dealWithResult(o, 2);
    }

    TempExpireOrderThread(OpenOrderSubmitTask task,
            String expireTime, boolean buy, double price,
            double stopPrice, double limitPrice, double priceOffset,
            double limitOffset, boolean useFlag)
    {
        owner = task;
        expireTimeText = expireTime;
        this.buy = buy;
        this.price = price;
        this.stopPrice = stopPrice;
        this.limitPrice = limitPrice;
        this.priceOffset = priceOffset;
        this.limitOffset = limitOffset;
        this.useFlag = useFlag;
    }

    final OpenOrderSubmitTask owner;
    final String expireTimeText;
    final boolean buy;
    final double price;
    final double stopPrice;
    final double limitPrice;
    final double priceOffset;
    final double limitOffset;
    final boolean useFlag;
}
