/*
 * Disables the panel's sign-up button on click and runs SignupModifyThread, so the sign action
 * works off the event thread and the button stays disabled until its reset task runs.
 */
package allone.station.bank.frame.basic;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SignupModifyListener implements ActionListener {

	SignupModifyListener(DefaultSignupModifyPanel signupModifyPanel) {
		this.signupModifyPanel = signupModifyPanel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		signupModifyPanel.signUpButton.setEnabled(false);
		new SignupModifyThread(this).start();
	}

	final DefaultSignupModifyPanel signupModifyPanel;
}
