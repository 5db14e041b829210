/*
 * Background thread that builds an IFD order through TradeFacade.placeOrderIfd from the stored
 * price, limit price, units and stop and limit distances plus the panel's account, instrument,
 * open-new and guaranteed settings. It then submits the order and hands the result to
 * dealWithResult with mode 1.
 */
package allone.ex01.client.frame.component;

import jedi.v7.trade.comm.IPOP.IP_TRADESERV5101;

import unnamed.ActionResult;
import unnamed.TradeFacade;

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
        // The request's hash ID is stored on the panel before submitting, so it is already set
        // when dealWithResult handles the result.
        owner.listener.panel.ipHashID = tradeserv.get_HashID();
        ActionResult result = TradeFacade.getInstance()
                .submitOrder(tradeserv);
        owner.listener.panel.dealWithResult(result, 1);
    }

    TradeOrderThread2(TradePanelMarketOrderTask owner, double price, double limitPrice, int units, double stopDistance, double limitDistance)
    {
        this.owner = owner;
        this.price = price;
        this.limitPrice = limitPrice;
        this.units = units;
        this.stopDistance = stopDistance;
        this.limitDistance = limitDistance;
    }

    final TradePanelMarketOrderTask owner;
    final double price;
    final double limitPrice;
    final int units;
    final double stopDistance;
    final double limitDistance;
}
