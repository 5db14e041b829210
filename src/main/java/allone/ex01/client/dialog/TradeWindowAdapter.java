/*
 * Window listener for the trade dialog that calls JEDIUIUtil.requireQuotes on open, close,
 * activation, deactivation, iconify and deiconify. On closing and closed it first resets the
 * dialog's status, so the reset precedes the quote request and runs twice when both events arrive.
 */
package allone.ex01.client.dialog;

import allone.ex01.client.util.JEDIUIUtil;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class TradeWindowAdapter extends WindowAdapter
{
	final TradeDialog tradeDialog;

	TradeWindowAdapter(TradeDialog tradeDialog)
	{
		this.tradeDialog = tradeDialog;
	}

	public void windowClosed(WindowEvent e)
	{
		tradeDialog.resetStatus();
		JEDIUIUtil.requireQuotes();
	}
	public void windowClosing(WindowEvent e)
	{
		tradeDialog.resetStatus();
		JEDIUIUtil.requireQuotes();
	}
	public void windowActivated(WindowEvent e)
	{
		JEDIUIUtil.requireQuotes();
	}
	public void windowDeactivated(WindowEvent e)
	{
		JEDIUIUtil.requireQuotes();
	}
	public void windowDeiconified(WindowEvent e)
	{
		JEDIUIUtil.requireQuotes();
	}
	public void windowIconified(WindowEvent e)
	{
		JEDIUIUtil.requireQuotes();
	}
	public void windowOpened(WindowEvent e)
	{
		JEDIUIUtil.requireQuotes();
	}
}
