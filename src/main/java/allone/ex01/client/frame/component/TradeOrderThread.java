/*
 * Background thread that builds an IFD order for the panel's selected account and instrument. The
 * order uses the quote's bid, the given units, instrument index, stop and limit prices, and the
 * panel's open-new and guarantee flags. The thread submits it through TradeFacade and passes the
 * result to dealWithResult with the code 1.
 */
package allone.ex01.client.frame.component;

import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5101;

import unnamed.ActionResult;
import unnamed.TradeFacade;

class TradeOrderThread extends Thread {
   final double tradeUnits;
   final QuoteData quote;
   final int instrumentIndex;
   final double stopPrice;
   final double limitPrice;
   final TradePanelOrderTask task;
   
   TradeOrderThread(TradePanelOrderTask task, double tradeUnits, QuoteData quote, int instrumentIndex, double stopPrice, 
         double limitPrice) {
      super();
      this.task = task;
      this.tradeUnits = tradeUnits;
      this.quote = quote;
      this.instrumentIndex = instrumentIndex;
      this.stopPrice = stopPrice;
      this.limitPrice = limitPrice;
   }
   
   public void run() {
      IP_TRADESERV5101 ifdOrder = TradeFacade.getInstance().placeOrderIfd(
            this.task.listener.panel.getSelectedAccount(),
            this.task.listener.panel.instrument, false, this.tradeUnits,
            quote.getBid(), this.instrumentIndex, this.task.listener.panel.isOpenNew(),
            new long[] {}, this.stopPrice, this.limitPrice, this.task.listener.panel.isGuarateed());
      // The hash ID is stored on the panel before submission, so it is already set when the result
      // is handled.
      this.task.listener.panel.ipHashID = ifdOrder.get_HashID();
      ActionResult acResult = TradeFacade.getInstance().submitOrder(ifdOrder);
      this.task.listener.panel.dealWithResult(acResult, 1);
   }
}
