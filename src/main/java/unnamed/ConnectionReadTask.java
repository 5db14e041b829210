/*
 * Runnable that lets QuoteConnection.readLoop run on the separate thread started by initialize.
 */
package unnamed;

class ConnectionReadTask implements Runnable {
	private QuoteConnection target;
	final QuoteConnection owner;
	
	ConnectionReadTask(QuoteConnection owner, QuoteConnection target) {
		this.owner = owner;
		this.target = target;
	}
	public void run() {
		target.readLoop();
	}
}
