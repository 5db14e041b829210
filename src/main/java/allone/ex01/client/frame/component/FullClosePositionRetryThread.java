/*
 * Worker thread that closes the whole position on the retry path. Without the confirm setting, it
 * builds a bulk close request for the single ticket at the panel's market price. It stores the
 * request's hash id on the panel, submits it, and passes the result to dealWithResult with the
 * argument 5. With the confirm setting, it fills a TradeDetail, opens a TradeConfirmDialog and
 * re-enables the commit controls the task disabled.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.frame.price.TradeConfirmDialog;
import allone.ex01.client.frame.price.TradeDetail;

import jedi.v7.trade.comm.IPOP.IP_TRADESERV5101;

import unnamed.TradePositionConfig;
import unnamed.TradeFacade;
import unnamed.ActionResult;

class FullClosePositionRetryThread extends Thread {
	final ClosePositionRetryTask task;
	FullClosePositionRetryThread(ClosePositionRetryTask task) {
		this.task = task;
	}
	public void run() {
		if (!TradePositionConfig.isClosePositionConfirm()) {
			// The buy flag is true only when getBuySell() is 0; any other value is sent as a sell
			// close.
			IP_TRADESERV5101 ip = TradeFacade.getInstance().placeBulkCloseOrder(task.listener.panel.openPosition.getAccount(), task.listener.panel.openPosition.getInstrument(), task.listener.panel.openPosition.getBuySell() == 0, task.listener.panel.getMKTPrice(), task.decimalPlaces, new long[] { task.listener.panel.openPosition.getTicket() });
			task.listener.panel.ipHashID = ip.get_HashID();
			ActionResult result = TradeFacade.getInstance().submitOrder(ip);
			task.listener.panel.dealWithResult(result, 5);
		} else {
			TradeDetail detail = new TradeDetail();
			detail.setAccountId(task.listener.panel.openPosition.getAccount());
			detail.setInstrument(task.listener.panel.openPosition.getInstrument());
			detail.setBuy(task.listener.panel.openPosition.getBuySell() == 0);
			detail.setTradeType(task.decimalPlaces);
			detail.setOrderIds(new long[] { task.listener.panel.openPosition.getTicket() });
			new TradeConfirmDialog(detail, false, true).setVisible(true);
			task.listener.panel.setEnableCommitComponents(true);
		}
	}
}
