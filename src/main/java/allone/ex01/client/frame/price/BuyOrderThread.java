/*
 * Submits a buy order off the event dispatch thread. It passes the quote's ask through the spread
 * cache for the default account and instrument to get the market price, builds the order through
 * the trade facade, submits it, and hands the result to the pair.
 */
package allone.ex01.client.frame.price;

import allone.ex01.client.util.CommDataUtil;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5101;

import unnamed.ActionResult;
import unnamed.SpreadCache;
import unnamed.TradeFacade;

class BuyOrderThread extends Thread
{

    BuyOrderThread(PricePairs pairs, QuoteData quote, double price, int units, JPanel panel)
    {
        this.pairs = pairs;
        this.quote = quote;
        this.price = price;
        this.units = units;
        this.panel = panel;
    }

    public void run()
    {
        try
        {
            double marketPrice = SpreadCache.addSpread(quote.getAsk(), CommDataUtil.getDefaultAccount(), pairs.instrument);
            IP_TRADESERV5101 order = TradeFacade.getInstance().placeOrderIfd(CommDataUtil.getDefaultAccount(), pairs.instrument, true, price, marketPrice, units, true, new long[0], 0.0D, 0.0D, false);
            ActionResult result = TradeFacade.getInstance().submitOrder(order);
            pairs.dealWithResult(result, 1);
        }
        finally
        {
            // Queued in finally, so the window closes and the commit controls come back whether
            // submission succeeded or threw.
            SwingUtilities.invokeLater(new BuyOrderDoneRunnable(this));
        }
    }

    final PricePairs pairs;
    final QuoteData quote;
    final double price;
    final int units;
    final JPanel panel;
}
