/*
 * Disables the panel's inputs and submit button, then runs the submission on a separate
 * SubmitThread so the Swing event thread does not wait for it.
 */
package allone.station.bank.frame.basic;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DepositWithdrawSubmitListener implements ActionListener {
	final DefaultDWPanel panel;

	DepositWithdrawSubmitListener(DefaultDWPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.setComponentEnable(false);
		panel.submitButton.setEnabled(false);
		new SubmitThread(this).start();
	}
}
