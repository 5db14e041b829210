/*
 * Worker thread started by ClosePositionTask to close the entire position off the event thread.
 * TradePositionConfig's confirm setting chooses the path. One path submits directly through
 * TradeFacade and hands the outcome to the panel's dealWithResult. The other shows a
 * TradeConfirmDialog built from a TradeDetail, then re-enables the commit controls.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.frame.price.TradeConfirmDialog;
import allone.ex01.client.frame.price.TradeDetail;

import jedi.v7.trade.comm.IPOP.IP_TRADESERV5101;

import unnamed.TradePositionConfig;
import unnamed.TradeFacade;
import unnamed.ActionResult;

class FullClosePositionThread extends Thread {
	final ClosePositionTask task;
	FullClosePositionThread(ClosePositionTask task) {
		this.task = task;
	}
	@Override
	public void run() {
		if (!TradePositionConfig.isClosePositionConfirm()) {
			// The ticket is wrapped in a one-element array to fit the bulk call's long[]
			// parameter, so exactly one position is closed.
			IP_TRADESERV5101 ip = TradeFacade.getInstance().placeBulkCloseOrder(task.listener.panel.openPosition.getAccount(), task.listener.panel.openPosition.getInstrument(), task.listener.panel.openPosition.getBuySell() == 0, task.listener.panel.getMKTPrice(), task.decimalPlaces, new long[] { task.listener.panel.openPosition.getTicket() });
			// The hash id is stored on the panel before submitOrder, so it is set while the
			// request is outstanding.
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
			// Without this call the commit controls would stay disabled after the dialog, since
			// the task turned them off before starting this thread.
			task.listener.panel.setEnableCommitComponents(true);
		}
	}
}
