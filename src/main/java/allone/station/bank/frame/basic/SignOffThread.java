/*
 * Runs the panel's sign-off action off the event thread and, in finally, queues SignOffResetTask
 * even when the action throws.
 */
package allone.station.bank.frame.basic;

import javax.swing.SwingUtilities;

class SignOffThread extends Thread {

	SignOffThread(SignOffListener listener) {
		this.listener = listener;
	}

	public void run() {
		try {
			listener.signOffPanel.doSignOffAction();
		} finally {
			SwingUtilities.invokeLater(new SignOffResetTask(this));
		}
	}

	final SignOffListener listener;
}
