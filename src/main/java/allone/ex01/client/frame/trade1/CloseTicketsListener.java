/*
 * Handles a click that closes the selected positions of the panel's instrument. It records the
 * trade time and reads the instrument's limit value, which becomes the trade type. It then either
 * shows a prompt when no close tickets are selected, or hands the tickets to a background thread.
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

class CloseTicketsListener
	implements ActionListener
{
	CloseTicketsListener(TradesBatchHandlePanel tradesBatchHandlePanel, PricePairsButton pairsButton)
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
			JOptionPane.showMessageDialog(button, Lang.PleaseSelectToClosedPosition);
			return;
		} else
		{
			int j = i;
			// The commit controls are disabled before the thread starts, and the thread turns them
			// back on when it finishes.
			panel.setEnableCommitComponents(false);
			(new CloseTicketsThread(this, j, tickets)).start();
			return;
		}
	}

	final PricePairsButton button;
	final TradesBatchHandlePanel panel;
}
