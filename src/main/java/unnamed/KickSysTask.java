/*
 * Thread that sends the session a sealed system kick notice, then closes its streams.
 */
package unnamed;

import jedi.v7.CSTS.comm.KickBySysNode;

class KickSysTask extends Thread {
	
	final ClientConnection3 session;
	
	KickSysTask( ClientConnection3 session ) {
		super();
		this.session = session;
	}
	
	public void run() {
		KickBySysNode kbs = new KickBySysNode();
		session.send( kbs, true, false );
		session.closeStreams();
	}
	
}
