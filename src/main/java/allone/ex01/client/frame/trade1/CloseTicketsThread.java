/*
 * Runs a bulk close of the given tickets off the event thread, with the buy flag set to false.
 * When close confirmation is off, it builds the order through TradeFacade, submits it, and passes
 * the result to the panel with tag 5. When confirmation is on, it fills a TradeDetail and shows
 * TradeConfirmDialog instead.
 */
package allone.ex01.client.frame.trade1;

import allone.ex01.client.frame.price.TradeConfirmDialog;
import allone.ex01.client.frame.price.TradeDetail;
import allone.ex01.client.util.CommDataUtil;

import javax.swing.SwingUtilities;

import jedi.v7.trade.comm.IPOP.IP_TRADESERV5101;

import unnamed.ActionResult;
import unnamed.TradeFacade;
import unnamed.TradePositionConfig;

class CloseTicketsThread extends Thread
{

	CloseTicketsThread(CloseTicketsListener ctl, int i, long closeTickets[])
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
			try
			{
				IP_TRADESERV5101 placeBulkCloseOrderIPOP = TradeFacade.getInstance().placeBulkCloseOrder(CommDataUtil.getDefaultAccount(), listener.panel.instrument, false, listener.panel.getMKTPrice(), typeIndex, tickets);
				ActionResult actionResult = TradeFacade.getInstance().submitOrder(placeBulkCloseOrderIPOP);
				listener.panel.dealWithResult(actionResult, 5);
			}
			finally
			{
				// This is in finally so the commit controls come back even if placing or
				// submitting throws. invokeLater makes the change on the Swing event thread.
				SwingUtilities.invokeLater(new ReenableCommitRunnable(this));
			}
		} else
		{
			TradeDetail tradeDetail = new TradeDetail();
			tradeDetail.setAccountId(CommDataUtil.getDefaultAccount());
			tradeDetail.setInstrument(listener.panel.instrument);
			tradeDetail.setBuy(false);
			tradeDetail.setTradeType(typeIndex);
			tradeDetail.setOrderIds(tickets);
			(new TradeConfirmDialog(tradeDetail, false, true)).setVisible(true);
			// This re-enables the controls the listener disabled, once the dialog call has
			// returned.
			listener.panel.setEnableCommitComponents(true);
		}
	}

	final int typeIndex;
	final long tickets[];
	final CloseTicketsListener listener;
}
