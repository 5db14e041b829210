package allone.ex01.client.frame.price;

import allone.ex01.client.util.CommDataUtil;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5101;

import unnamed.ActionResult;
import unnamed.SpreadCache;
import unnamed.TradeFacade;

// Referenced classes of package allone.ex01.client.frame.price:
//            BuyOrderDoneRunnable, PricePairs

class BuyOrderThread extends Thread
{

    BuyOrderThread(PricePairs pricepairs, QuoteData quotedata, double d, int i, JPanel jpanel)
    {
        pairs = pricepairs;
        quote = quotedata;
        price = d;
        units = i;
        panel = jpanel;
    }

    /**
     * Places and submits the order on this worker thread, keeping the event thread free while the
     * order is handled.
     */
    public void run()
    {
        try
        {
            // The buy side passes ask plus the account spread as the market price, while
            // SellOrderThread passes the raw bid.
            double d = SpreadCache.addSpread(quote.getAsk(), CommDataUtil.getDefaultAccount(), pairs.instrument);
            IP_TRADESERV5101 ip_tradeserv5101 = TradeFacade.getInstance().placeOrderIfd(CommDataUtil.getDefaultAccount(), pairs.instrument, true, price, d, units, true, new long[0], 0.0D, 0.0D, false);
            ActionResult actionresult = TradeFacade.getInstance().submitOrder(ip_tradeserv5101);
            pairs.dealWithResult(actionresult, 1);
        }
        finally
        {
            // In finally, so the window closes and commit components re-enable even if placing the
            // order throws.
            SwingUtilities.invokeLater(new BuyOrderDoneRunnable(this));
        }
    }

    final PricePairs pairs;
    final QuoteData quote;
    final double price;
    final int units;
    final JPanel panel;
}
