/*
 * Runs on the Swing event thread after a URL query finishes, re-enabling the URL-history button
 * that DWQueryUrlListener disabled.
 */
package allone.station.bank.frame.basic;

class DWQueryUrlResetTask implements Runnable {

	DWQueryUrlResetTask(DWQueryUrlThread thread) {
		this.thread = thread;
	}

	@Override
	public void run() {
		thread.listener.dwPanel.openURLHistroyButton.setEnabled(true);
	}

	final DWQueryUrlThread thread;
}
