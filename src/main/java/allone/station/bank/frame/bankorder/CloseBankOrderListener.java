/*
 * When Close is pressed, disposes the window holding the order panel. Unless the panel was created
 * with close set, it then reopens the comm dialog for the same session with argument 4.
 */
package allone.station.bank.frame.bankorder;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

import unnamed.BankClientPanels;

class CloseBankOrderListener implements ActionListener {
	final BankOrderTablePanel panel;

	CloseBankOrderListener(BankOrderTablePanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent ae) {
		SwingUtilities.getWindowAncestor(panel.closeButton).dispose();
		
		if(!panel.close) {
			BankClientPanels.showCommDialog(panel.bankDoc, 4);
		}
	}
}
