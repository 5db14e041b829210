/*
 * Worker thread for a partial close on the retry path, closing tradeUnits of the panel's position.
 * Without the confirm setting, it builds a close order for the ticket with that unit count and the
 * market price. It records the request's hash id on the panel, submits it, and reports the result.
 * With the setting, its TradeDetail carries the lots and a single ticket in place of an order-id
 * array.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.frame.price.TradeConfirmDialog;
import allone.ex01.client.frame.price.TradeDetail;

import jedi.v7.trade.comm.IPOP.IP_TRADESERV5101;

import unnamed.TradePositionConfig;
import unnamed.TradeFacade;
import unnamed.ActionResult;

class PartialClosePositionRetryThread extends Thread {
	final double tradeUnits;
	final ClosePositionRetryTask task;
	PartialClosePositionRetryThread(ClosePositionRetryTask task, double tradeUnits) {
		this.task = task;
		this.tradeUnits=tradeUnits;
	}
	public void run() {
		if (!TradePositionConfig.isClosePositionConfirm()) {
			// Unlike the full close, this uses placeCloseOrder with an explicit unit count and one
			// ticket, not a ticket array.
			IP_TRADESERV5101 ip = TradeFacade.getInstance().placeCloseOrder(task.listener.panel.openPosition.getAccount(), task.listener.panel.openPosition.getInstrument(), task.listener.panel.openPosition.getBuySell() == 0, tradeUnits, task.listener.panel.getMKTPrice(), task.decimalPlaces, task.listener.panel.openPosition.getTicket());
			task.listener.panel.ipHashID = ip.get_HashID();
			ActionResult result = TradeFacade.getInstance().submitOrder(ip);
			task.listener.panel.dealWithResult(result, 5);
		} else {
			TradeDetail detail = new TradeDetail();
			detail.setAccountId(task.listener.panel.openPosition.getAccount());
			detail.setInstrument(task.listener.panel.openPosition.getInstrument());
			detail.setBuy(task.listener.panel.openPosition.getBuySell() == 0);
			detail.setTradeType(task.decimalPlaces);
			detail.setLots(tradeUnits);
			detail.setTicket(task.listener.panel.openPosition.getTicket());
			new TradeConfirmDialog(detail, false, false).setVisible(true);
			task.listener.panel.setEnableCommitComponents(true);
		}
	}
}
