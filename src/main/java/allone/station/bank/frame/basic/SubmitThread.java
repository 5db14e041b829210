/*
 * Runs the panel's onSubmitAction off the event thread. The finally block queues the re-enabling
 * on the event thread even when the submission throws.
 */
package allone.station.bank.frame.basic;

import javax.swing.SwingUtilities;

class SubmitThread extends Thread {
	final DepositWithdrawSubmitListener submitListener;

	SubmitThread(DepositWithdrawSubmitListener submitListener) {
		super();
		this.submitListener = submitListener;
	}

	public void run() {
		try {
			submitListener.panel.onSubmitAction();
		} finally {
			SwingUtilities.invokeLater(new EnableAfterSubmitTask(this));
		}
	}
}
