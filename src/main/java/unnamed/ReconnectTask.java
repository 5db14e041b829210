/*
 * Runs the reconnector's loop on the executing thread; connect passes the same reconnector as
 * owner and manager.
 */
package unnamed;

class ReconnectTask implements Runnable {

	public ReconnectTask(MarketReconnector owner, MarketReconnector manager) {
		this.owner = owner;
		this.manager = manager;
	}

	final private MarketReconnector owner;
	MarketReconnector manager;

	public void run() {
		manager.reconnectLoop();
	}
}
