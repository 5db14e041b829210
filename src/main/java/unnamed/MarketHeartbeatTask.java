/*
 * Runs the connection's heartbeat loop on the executing thread; connect passes the same connection
 * as owner and client.
 */
package unnamed;

class MarketHeartbeatTask implements Runnable {
	
	MarketHeartbeatTask(MarketConnection owner, MarketConnection client) {
		this.owner = owner;
		this.client = client;
	}
	MarketConnection client;
	final private MarketConnection owner;

	public void run() {
		client.heartbeatLoop();
	}
}
