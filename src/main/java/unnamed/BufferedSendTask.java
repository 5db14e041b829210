/*
 * Runs the given connection's send loop on the executing thread; connect passes the same object as
 * both owner and client.
 */
package unnamed;

class BufferedSendTask implements Runnable {

	BufferedMarketConnection client;
	final BufferedMarketConnection owner;

	BufferedSendTask(BufferedMarketConnection owner, BufferedMarketConnection client) {
		this.owner = owner;
		this.client = client;
	}

	public void run() {
		client.sendLoop();
	}
}
