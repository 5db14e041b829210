/*
 * Closes the sign-up modification window when its close action fires; it keeps the panel reference
 * and does nothing else.
 */
package allone.station.bank.frame.basic;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SignupModifyCloseListener implements ActionListener {

	SignupModifyCloseListener(DefaultSignupModifyPanel signupModifyPanel) {
		this.signupModifyPanel = signupModifyPanel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		signupModifyPanel.closeWindow();
	}

	final DefaultSignupModifyPanel signupModifyPanel;
}
