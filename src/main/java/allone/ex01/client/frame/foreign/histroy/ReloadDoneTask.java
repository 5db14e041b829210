package allone.ex01.client.frame.foreign.histroy;

/**
 * Changes a Swing component, so it is posted to the event thread rather than run on the reload
 * thread.
 */
class ReloadDoneTask implements Runnable {
	/** parent. */
	final ReloadThread	thread;
	
	/**
	 * create a runnable reload task.
	 * @param t	parent
	 */
	ReloadDoneTask(ReloadThread t) {
		this.thread = t;
	}
	
	/**
	 * runnable run method.
	 */
	@Override
	public void run() {
		this.thread.owner.panel.setQueryEnabled(true);
	}
}
