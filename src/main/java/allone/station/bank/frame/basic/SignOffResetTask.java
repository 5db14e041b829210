/*
 * Queued on the event thread when a sign-off finishes, it re-enables the form components and the
 * sign-off button that SignOffListener disabled.
 */
package allone.station.bank.frame.basic;

class SignOffResetTask implements Runnable {

	SignOffResetTask(SignOffThread thread) {
		this.thread = thread;
	}

	@Override
	public void run() {
		thread.listener.signOffPanel.setComponentEnable(true);
		thread.listener.signOffPanel.signOffButton.setEnabled(true);
	}

	final SignOffThread thread;
}
