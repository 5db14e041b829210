/*
 * Runnable that runs owner.connectLoop on the background thread QuoteClient.start creates.
 */
package unnamed;

class ConnectionRunnable implements Runnable {
	QuoteClient owner;
	final QuoteClient creator;
	
	public ConnectionRunnable(QuoteClient who, QuoteClient owner) {
		this.creator = who;
		this.owner = owner;
	}
	public void run() {
		owner.connectLoop();		
	}
}
