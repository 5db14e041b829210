/*
 * Re-enables the hedge panel's commit controls, reaching the panel through the request thread's
 * listener; HedgeRequestThread queues it on the event thread.
 */
package allone.ex01.client.frame.trade1;

class EnableCommitRunnable implements Runnable {

	final HedgeRequestThread requestThread;

	EnableCommitRunnable(HedgeRequestThread requestThread) {
		super();
		this.requestThread = requestThread;
	}

	public void run() {
		this.requestThread.listener.hedgePanel.setEnableCommitComponents(true);
	}

}
