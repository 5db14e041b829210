/*
 * Follows the same flow as the ticket-closing listener but feeds a CloseTradesThread. It records
 * the trade time, reads the instrument's limit value, collects the close tickets, and shows its
 * own prompt when none are selected. Unlike that listener, it does not disable the commit controls
 * before starting the thread.
 */
package allone.ex01.client.frame.trade1;

import allone.ex01.client.config.Lang;
import allone.ex01.client.config.model.InstrumentConfig;
import allone.ex01.client.frame.price.PricePairsButton;
import allone.ex01.client.util.JEDIUIUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.JOptionPane;

class CloseTradesListener
	implements ActionListener
{
	CloseTradesListener(TradesBatchHandlePanel tradesBatchHandlePanel, PricePairsButton pairsButton)
	{
		panel = tradesBatchHandlePanel;
		button = pairsButton;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		JEDIUIUtil.addRecentTradeRecord(panel.instrument, new Date(), false);
		int i = InstrumentConfig.getInstance().getPmgLimit(panel.instrument);
		long tickets[] = panel.getAllCloseTickets();
		if(tickets.length == 0)
		{
			JOptionPane.showMessageDialog(button, Lang.PleaseTrads4Close);
			return;
		} else
		{
			(new CloseTradesThread(this, i, tickets)).start();
			return;
		}
	}

	final PricePairsButton button;
	final TradesBatchHandlePanel panel;
}
