/*
 * Queued on the event thread after the sign action finishes, it re-enables the sign-up button that
 * SignupModifyListener disabled.
 */
package allone.station.bank.frame.basic;

class SignupModifyResetTask implements Runnable {

	SignupModifyResetTask(SignupModifyThread thread) {
		this.thread = thread;
	}

	@Override
	public void run() {
		thread.listener.signupModifyPanel.signUpButton.setEnabled(true);
	}

	final SignupModifyThread thread;
}
