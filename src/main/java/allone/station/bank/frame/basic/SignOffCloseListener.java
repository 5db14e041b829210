/*
 * Handles the sign-off panel's close action: it returns the user to the sign-up dialog when the
 * panel reports isBack, otherwise to the communication dialog with argument 1, and then closes the
 * sign-off window.
 */
package allone.station.bank.frame.basic;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.BankClientPanels;

class SignOffCloseListener implements ActionListener {

	SignOffCloseListener(DefaultSignOffPanel signOffPanel) {
		this.signOffPanel = signOffPanel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (signOffPanel.isBack()) {
			BankClientPanels.showSignUpDialog(signOffPanel.getBankDoc());
		} else {
			BankClientPanels.showCommDialog(signOffPanel.getBankDoc(), 1);
		}
		signOffPanel.closeWindow();
	}

	final DefaultSignOffPanel signOffPanel;
}
