/*
 * Runs the panel's URL query off the event thread; the finally block queues the button reset even
 * when the query throws.
 */
package allone.station.bank.frame.basic;

import javax.swing.SwingUtilities;

class DWQueryUrlThread extends Thread {

	DWQueryUrlThread(DWQueryUrlListener listener) {
		this.listener = listener;
	}

	public void run() {
		try {
			listener.dwPanel.onQueryURLActionPerformed();
		} finally {
			SwingUtilities.invokeLater(new DWQueryUrlResetTask(this));
		}
	}

	final DWQueryUrlListener listener;
}
