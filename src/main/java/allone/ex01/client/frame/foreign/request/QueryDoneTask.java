package allone.ex01.client.frame.foreign.request;

/**
 * Posted by QueryThread once the query has ended, whether it succeeded, failed or threw.
 */
class QueryDoneTask implements Runnable {
	/** parent. */
	final QueryThread	thread;
	
	QueryDoneTask(QueryThread t) {
		this.thread = t;
	}
	
	/**
	 * Re-enables the query button on the event thread.
	 */
	@Override
	public void run() {
		this.thread.listener.panel.queryButton.setEnabled(true);
	}
}
