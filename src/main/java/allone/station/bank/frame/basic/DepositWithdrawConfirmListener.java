/*
 * On action, opens the shared bank dialog for the panel's session, passing 2 for a deposit panel
 * and 3 otherwise, then closes the panel's window.
 */
package allone.station.bank.frame.basic;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.BankClientPanels;

class DepositWithdrawConfirmListener implements ActionListener {
	final DefaultDWPanel panel;

	DepositWithdrawConfirmListener(DefaultDWPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		BankClientPanels.showCommDialog(panel.getBankDoc(),
				panel.isDeposit() ? 2 : 3);
		panel.closeWindow();
	}
}
