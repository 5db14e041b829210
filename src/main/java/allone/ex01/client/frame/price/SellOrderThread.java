/*
 * Submits a sell order off the event dispatch thread. It builds the order through the trade
 * facade, submits it, and passes the result to the pair. Cleanup is queued on the dispatch thread
 * in every case, through finally.
 */
package allone.ex01.client.frame.price;

import allone.ex01.client.util.CommDataUtil;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5101;

import unnamed.ActionResult;
import unnamed.TradeFacade;

class SellOrderThread extends Thread
{

    SellOrderThread(PricePairs pairs, double price, QuoteData quote, int units, JPanel panel)
    {
        this.pairs = pairs;
        this.price = price;
        this.quote = quote;
        this.units = units;
        this.panel = panel;
    }

    public void run()
    {
        try
        {
            // Unlike the buy path, the quote's bid is used as the market price as given, with no
            // spread-cache adjustment.
            IP_TRADESERV5101 order = TradeFacade.getInstance().placeOrderIfd(CommDataUtil.getDefaultAccount(), pairs.instrument, false, price, quote.getBid(), units, true, new long[0], 0.0D, 0.0D, false);
            ActionResult result = TradeFacade.getInstance().submitOrder(order);
            pairs.dealWithResult(result, 1);
        }
        finally
        {
            SwingUtilities.invokeLater(new SellOrderDoneRunnable(this));
        }
    }

    final PricePairs pairs;
    final double price;
    final QuoteData quote;
    final int units;
    final JPanel panel;
}
