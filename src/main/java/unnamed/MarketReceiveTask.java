/*
 * Runs the connection's receive loop on the executing thread; owner and client are the same
 * connection.
 */
package unnamed;

class MarketReceiveTask implements Runnable {

	MarketConnection client;
	final MarketConnection owner;

	MarketReceiveTask(MarketConnection owner, MarketConnection client) {
		this.owner = owner;
		this.client = client;
	}

	public void run() {
		client.receiveLoop();
	}
}
