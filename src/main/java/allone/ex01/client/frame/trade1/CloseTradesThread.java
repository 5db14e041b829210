/*
 * Runs a background close of the given tickets with the buy flag set to true. When close
 * confirmation is off, it places and submits a bulk close order through TradeFacade and hands the
 * result to the panel with tag 5. When confirmation is on, it fills a TradeDetail with the
 * account, instrument, trade type and tickets, shows TradeConfirmDialog, and then re-enables the
 * panel's commit controls.
 */
package allone.ex01.client.frame.trade1;

import allone.ex01.client.frame.price.TradeConfirmDialog;
import allone.ex01.client.frame.price.TradeDetail;
import allone.ex01.client.util.CommDataUtil;

import jedi.v7.trade.comm.IPOP.IP_TRADESERV5101;

import unnamed.ActionResult;
import unnamed.TradeFacade;
import unnamed.TradePositionConfig;

class CloseTradesThread extends Thread
{

	CloseTradesThread(CloseTradesListener ctl, int i, long closeTickets[])
	{
		super();
		listener = ctl;
		typeIndex = i;
		tickets = closeTickets;
	}

	@Override
	public void run()
	{
		if(!TradePositionConfig.isClosePositionConfirm())
		{
			IP_TRADESERV5101 placeBulkCloseOrderIPOP = TradeFacade.getInstance().placeBulkCloseOrder(CommDataUtil.getDefaultAccount(), listener.panel.instrument, true, listener.panel.getMKTPrice(), typeIndex, tickets);
			ActionResult actionResult = TradeFacade.getInstance().submitOrder(placeBulkCloseOrderIPOP);
			listener.panel.dealWithResult(actionResult, 5);
		} else
		{
			TradeDetail tradeDetail = new TradeDetail();
			tradeDetail.setAccountId(CommDataUtil.getDefaultAccount());
			tradeDetail.setInstrument(listener.panel.instrument);
			tradeDetail.setBuy(true);
			tradeDetail.setTradeType(typeIndex);
			tradeDetail.setOrderIds(tickets);
			(new TradeConfirmDialog(tradeDetail, false, true)).setVisible(true);
			listener.panel.setEnableCommitComponents(true);
		}
	}

	final int typeIndex;
	final long tickets[];
	final CloseTradesListener listener;
}
