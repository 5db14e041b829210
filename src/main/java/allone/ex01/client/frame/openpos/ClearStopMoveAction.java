/*
 * Handles the button that clears a stop move by calling TradeFacade.moveStop for the trade's
 * account and linked order with a distance of 0. It reports success or failure in a message
 * anchored to the input field, then closes the window holding that field.
 */
package allone.ex01.client.frame.openpos;

import allone.ex01.client.config.Lang;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jedi.v7.comm.datastruct.DB.TTrade4CFD;

import unnamed.TradeFacade;

class ClearStopMoveAction implements ActionListener
{

	final TTrade4CFD	cfd;
	final JTextField	field;
	final TTradeTable	table;

	ClearStopMoveAction(final TTradeTable tTradeTable, final TTrade4CFD cfd, final JTextField field)
	{
		this.table = tTradeTable;
		this.cfd = cfd;
		this.field = field;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		if (TradeFacade.getInstance().moveStop(cfd.getAccount(), cfd.getCorOrderID(), 0))
		{
			JOptionPane.showMessageDialog(field, Lang.TradeResult_ChangeStopMoveSucceed);
		}
		else
		{
			JOptionPane.showMessageDialog(field, Lang.TradeResult_ChangeStopMoveFailed);
		}

		// showMessageDialog is modal, so the window closes only after the user dismisses the
		// result message; getWindowAncestor gives null when the field is not inside a window,
		// hence the check.
		Window w = SwingUtilities.getWindowAncestor(field);
		if (w != null)
		{
			w.dispose();
		}
	}

}
