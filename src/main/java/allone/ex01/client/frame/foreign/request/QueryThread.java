/*
 * Runs the panel's order query off the event thread, then posts QueryDoneTask from finally so the
 * button is re-enabled even on failure.
 */
package allone.ex01.client.frame.foreign.request;

import javax.swing.SwingUtilities;

class QueryThread extends Thread {
	/** parent. */
	final QueryActionListener	listener;
	
	QueryThread(QueryActionListener l) {
		this.listener = l;
	}
	
	@Override
	public void run() {
		try {
			this.listener.panel.queryOrders();
		} finally {
			SwingUtilities.invokeLater(new QueryDoneTask(this));
		}
	}
}
