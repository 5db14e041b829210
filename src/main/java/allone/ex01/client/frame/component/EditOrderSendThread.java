/*
 * Sends the order modification on its own thread, away from the Swing event thread. The submit
 * task builds it with field values it has already checked. run() adds the account, order ID,
 * stop-move gap and guarantee flag, read from the panel through the owner and listener chain, and
 * passes everything to TradeFacade.modifyOrder. The result then goes back to the panel.
 */
package allone.ex01.client.frame.component;

import unnamed.OrderResult;
import unnamed.TradeFacade;

class EditOrderSendThread extends Thread {

	final double tradeUnits;
	final double limitPrice;
	final double stopPrice;
	final String expireTime;
	final double ifLimitPrice;
	final double ifStopPrice;

	final EditOrderSubmitTask owner;

	EditOrderSendThread(EditOrderSubmitTask owner, double tradeUnits,
			double limitPrice, double stopPrice, String expireTime,
			double ifLimitPrice, double ifStopPrice) {
		this.owner = owner;
		this.tradeUnits = tradeUnits;
		this.limitPrice = limitPrice;
		this.stopPrice = stopPrice;
		this.expireTime = expireTime;
		this.ifLimitPrice = ifLimitPrice;
		this.ifStopPrice = ifStopPrice;
	}

	@Override
	public void run() {
		OrderResult res = TradeFacade.getInstance().modifyOrder(
				owner.listener.panel.order.getAccount(),
				owner.listener.panel.order.getOrderID(), tradeUnits,
				owner.listener.panel.order.getStopMoveGap(), limitPrice,
				stopPrice, expireTime, ifLimitPrice, ifStopPrice,
				owner.listener.panel.isGuarateed());
		// This call runs on the worker thread, not the event thread, so any Swing work it triggers
		// has to be moved to the event thread inside dealWithResult.
		owner.listener.panel.dealWithResult(res, 6);
	}
}
