/*
 * Places and submits an opening order on its own thread, using the dialog's trade details and a
 * price fixed at construction. It then hands the result back to the dialog.
 */
package allone.ex01.client.frame.price;

import jedi.v7.trade.comm.IPOP.IP_TRADESERV5101;

import unnamed.ActionResult;
import unnamed.TradeFacade;

class OrderSubmitThread extends Thread {
	
	final double price;
	final TradeConfirmDialog dialog;

	OrderSubmitThread(TradeConfirmDialog dialog, double price) {
		this.dialog = dialog;
		this.price = price;
	}

	@Override
	public void
			run() {
		// Passes an empty id array; stop loss, take profit and trailing all come from the trade
		// detail.
		IP_TRADESERV5101 orderObj = TradeFacade.getInstance().placeOrderIfd(dialog.tradeDetail.getAccountId(), dialog.tradeDetail.getInstrument(), dialog.tradeDetail.isBuy(), 
				dialog.tradeDetail.getLots(),price, dialog.tradeDetail.getTradeType(), dialog.tradeDetail.isHedged(), new long[0], 
				dialog.tradeDetail.getStopLoss(),dialog.tradeDetail.getTakeProfit(),dialog.tradeDetail.isTrailing());
		ActionResult result = TradeFacade.getInstance().submitOrder(orderObj);
		// Type 1 is the result code used for opens, while the close actions pass 5. dealWithResult
		// moves the display onto the event thread.
		dialog.dealWithResult(result, 1);
	}

}
