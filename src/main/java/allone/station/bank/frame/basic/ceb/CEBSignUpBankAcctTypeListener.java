/*
 * Reacts to a selection in the sign-up panel's account type combo box. It shows the business
 * licence and registration number rows only when the selected type equals AT00.
 */
package allone.station.bank.frame.basic.ceb;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CEBSignUpBankAcctTypeListener implements ActionListener {
	final CEBSignUpPanel signUpPanel;

	CEBSignUpBankAcctTypeListener(CEBSignUpPanel signUpPanel) {
		this.signUpPanel = signUpPanel;
	}

	public void actionPerformed(ActionEvent e) {
		this.signUpPanel.dolayout(this.signUpPanel.getBankAcctType().equals(
				"AT00"));
	}

}
