/*
 * Runnable that runs target.writeLoop on the output thread QuoteConnection.initialize starts after
 * a handshake.
 */
package unnamed;

class ConnectionWriteTask implements Runnable {
	private QuoteConnection target;
	final QuoteConnection owner;
	
	ConnectionWriteTask(QuoteConnection owner, QuoteConnection target) {
		this.owner = owner;
		this.target = target;
	}
	public void run() {
		target.writeLoop();
	}
}
