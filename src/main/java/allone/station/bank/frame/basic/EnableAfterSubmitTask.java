/*
 * Posted to the Swing event thread once a submission ends, this re-enables the panel's inputs and
 * submit button that the submit listener disabled.
 */
package allone.station.bank.frame.basic;

class EnableAfterSubmitTask implements Runnable {
	final SubmitThread submitThread;

	EnableAfterSubmitTask(SubmitThread submitThread) {
		this.submitThread = submitThread;
	}

	public void run() {
		// 提交结束后重新启用组件
		submitThread.submitListener.panel.setComponentEnable(true);
		submitThread.submitListener.panel.submitButton.setEnabled(true);
	}
}
