package allone.ex01.client.frame.component;

import jedi.v7.trade.comm.IPOP.IP_TRADESERV5101;

import unnamed.ActionResult;
import unnamed.TradeFacade;

/**
 * Builds and submits an IFD order on a background thread, then passes the result to the panel with
 * mode 1.
 */
class TradeOrderThread2 extends Thread
{

    @Override
    public void run()
    {
        IP_TRADESERV5101 tradeserv = TradeFacade.getInstance()
                .placeOrderIfd(
                        owner.listener.panel.getSelectedAccount(),
                        owner.listener.panel.instrument,
                        true, price, limitPrice, units,
                        owner.listener.panel.isOpenNew(),
                        new long[0], stopDistance,
                        limitDistance,
                        owner.listener.panel.isGuarateed());
        // The hash ID is stored on the panel before submitOrder runs, so it is set even if
        // submission fails.
        owner.listener.panel.ipHashID = tradeserv.get_HashID();
        ActionResult l = TradeFacade.getInstance()
                .submitOrder(tradeserv);
        owner.listener.panel.dealWithResult(l, 1);
    }

    /**
     * Arguments in order: price, limit price, units, stop distance, limit distance.
     */
    TradeOrderThread2(TradePanelMarketOrderTask tradePanelMarketOrderTask, double d, double d2, int i, double d3, double d4)
    {
        owner = tradePanelMarketOrderTask;
        price = d;
        limitPrice = d2;
        units = i;
        stopDistance = d3;
        limitDistance = d4;
    }

    final TradePanelMarketOrderTask owner;
    final double price;
    final double limitPrice;
    final int units;
    final double stopDistance;
    final double limitDistance;
}
