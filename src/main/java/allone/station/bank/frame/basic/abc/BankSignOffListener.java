/*
 * Switches from the ABC sign-up window to the sign-off dialog: it closes this window first, then
 * opens the sign-off dialog for the same bank session.
 */
package allone.station.bank.frame.basic.abc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.BankClientPanels;

class BankSignOffListener implements ActionListener {

	BankSignOffListener(ABCSignUpPanel signUpPanel) {
		this.signUpPanel = signUpPanel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		signUpPanel.closeWindow();
		BankClientPanels.showSignOffDialog(signUpPanel.getBankDoc());
	}

	final ABCSignUpPanel signUpPanel;
}
