/*
 * Thread that closes a session's socket and streams, then empties its outbox and wakes the writer.
 */
package unnamed;

class CloseTask extends Thread {
	
	final ClientConnection3 session;
	
	CloseTask( ClientConnection3 session ) {
		super();
		this.session = session;
	}
	
	public void run() {
		session.closeStreams();
		synchronized ( session.outbox ) {
			session.outbox.clear();
			session.outbox.notifyAll();
		}
	}
	
}
