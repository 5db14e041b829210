/*
 * Confirms a stop-move change for one trade. It calls the trade facade with the trade's account
 * and corresponding order ID, shows a success or failure message anchored on the input field, and
 * then closes the window that holds the field.
 */
package allone.ex01.client.frame.trade1;

import allone.ex01.client.config.Lang;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jedi.v7.comm.datastruct.DB.TTrade4CFD;

import unnamed.TradeFacade;

class StopMoveConfirmListener implements ActionListener {

	final TTrade4CFD trade;
	final JTextField inputField;
	final TradeTable table;

	StopMoveConfirmListener(TradeTable table, TTrade4CFD trade,
			JTextField inputField) {
		super();
		this.table = table;
		this.trade = trade;
		this.inputField = inputField;
	}

	public void actionPerformed(ActionEvent e) {
		boolean success = TradeFacade.getInstance().moveStop(
				trade.getAccount(), trade.getCorOrderID(), 0);
		if (success) {
			JOptionPane.showMessageDialog(inputField,
					Lang.TradeResult_ChangeStopMoveSucceed);
		} else {
			JOptionPane.showMessageDialog(inputField,
					Lang.TradeResult_ChangeStopMoveFailed);
		}
		// The message dialog is modal, so disposal waits until the user has dismissed the outcome
		// message; a null ancestor means the field is in no window and nothing is closed.
		java.awt.Window displayFrame = SwingUtilities.getWindowAncestor(inputField);
		if (displayFrame != null) {
			displayFrame.dispose();
		}
	}
}
