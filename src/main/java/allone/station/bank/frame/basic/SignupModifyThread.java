/*
 * Runs the panel's sign action off the event thread; the finally block queues
 * SignupModifyResetTask whether the action returns or throws.
 */
package allone.station.bank.frame.basic;

import javax.swing.SwingUtilities;

class SignupModifyThread extends Thread {

	SignupModifyThread(SignupModifyListener listener) {
		this.listener = listener;
	}

	public void run() {
		try {
			listener.signupModifyPanel.doSignAction();
		} finally {
			SwingUtilities.invokeLater(new SignupModifyResetTask(this));
		}
	}

	final SignupModifyListener listener;
}
