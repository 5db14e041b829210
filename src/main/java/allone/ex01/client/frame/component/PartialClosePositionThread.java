/*
 * Worker thread started by ClosePositionTask for a partial close of tradeUnits from the panel's
 * position. It either submits a close order directly and passes the result to dealWithResult, or
 * asks for confirmation. The confirmation path opens a TradeConfirmDialog whose TradeDetail holds
 * the lots and ticket, then re-enables the commit controls.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.frame.price.TradeConfirmDialog;
import allone.ex01.client.frame.price.TradeDetail;

import jedi.v7.trade.comm.IPOP.IP_TRADESERV5101;

import unnamed.TradePositionConfig;
import unnamed.TradeFacade;
import unnamed.ActionResult;

class PartialClosePositionThread extends Thread {
	final double tradeUnits;
	final ClosePositionTask task;
	PartialClosePositionThread(ClosePositionTask task, double tradeUnits) {
		this.task = task;
		this.tradeUnits=tradeUnits;
	}
	@Override
	public void run() {
		// The setting is read on each run, so a change takes effect on the next close.
		if (!TradePositionConfig.isClosePositionConfirm()) {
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
			// The third argument is false here and true in the full-close threads, which fill
			// setOrderIds in place of lots and ticket.
			new TradeConfirmDialog(detail, false, false).setVisible(true);
			task.listener.panel.setEnableCommitComponents(true);
		}
	}
}
