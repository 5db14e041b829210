/*
 * Runs the given connection's receive loop on whatever thread executes it; connect passes the same
 * object as owner and client.
 */
package unnamed;

class BufferedReceiveTask implements Runnable {

	BufferedMarketConnection client;
	final BufferedMarketConnection owner;

	BufferedReceiveTask(BufferedMarketConnection owner,	BufferedMarketConnection client) {
		this.owner = owner;
		this.client = client;
	}

	public void run() {
		client.receiveLoop();
	}
}
