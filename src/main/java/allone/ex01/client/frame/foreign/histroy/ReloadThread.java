package allone.ex01.client.frame.foreign.histroy;

import javax.swing.SwingUtilities;

/**
 * Runs the panel's history query on its own thread so that the event thread stays responsive while
 * it waits.
 */
class ReloadThread extends Thread {
	/** parent. */
	final ForeignHistroyQueryListener	owner;
	
	/**
	 * create a Reload Thread.
	 * @param o	parent
	 */
	ReloadThread(ForeignHistroyQueryListener o) {
		this.owner = o;
	}
	
	/**
	 * Runs the history query off the event thread, then re-enables querying on it.
	 */
	@Override
	public void run() {
		try {
			this.owner.panel.queryOrders();
		} finally {
			// This is inside finally, so querying is turned back on even if the query throws.
			SwingUtilities.invokeLater(new ReloadDoneTask(this));
		}
	}
}
