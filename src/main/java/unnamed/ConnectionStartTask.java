/*
 * Runnable that runs target.initialize, so QuoteConnection.start does socket setup and handshake
 * off the accepting thread.
 */
package unnamed;

class ConnectionStartTask implements Runnable {
	private QuoteConnection target;
	final QuoteConnection owner;
	
	ConnectionStartTask(QuoteConnection owner, QuoteConnection target) {
		this.owner = owner;
		this.target = target;
	}
	public void run() {
		target.initialize();
	}
}
