package allone.ex01.client.frame.price;

import allone.ex01.client.util.CommDataUtil;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5101;

import unnamed.ActionResult;
import unnamed.TradeFacade;

// Referenced classes of package allone.ex01.client.frame.price:
//            SellOrderDoneRunnable, PricePairs

class SellOrderThread extends Thread
{

    SellOrderThread(PricePairs pricepairs, double d, QuoteData quotedata, int i, JPanel jpanel)
    {
        pairs = pricepairs;
        price = d;
        quote = quotedata;
        units = i;
        panel = jpanel;
    }

    /**
     * Sell order on a worker thread. The market price is the raw bid, with no spread added.
     */
    public void run()
    {
        try
        {
            IP_TRADESERV5101 ip_tradeserv5101 = TradeFacade.getInstance().placeOrderIfd(CommDataUtil.getDefaultAccount(), pairs.instrument, false, price, quote.getBid(), units, true, new long[0], 0.0D, 0.0D, false);
            ActionResult actionresult = TradeFacade.getInstance().submitOrder(ip_tradeserv5101);
            pairs.dealWithResult(actionresult, 1);
        }
        finally
        {
            // Always queues cleanup, even after an exception, so the window closes and the commit
            // components come back.
            SwingUtilities.invokeLater(new SellOrderDoneRunnable(this));
        }
    }

    final PricePairs pairs;
    final double price;
    final QuoteData quote;
    final int units;
    final JPanel panel;
}
