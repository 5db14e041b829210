/*
 * Thread that sends the session a sealed kick-out notice naming the kicker's address, then closes
 * its streams.
 */
package unnamed;

import jedi.v7.CSTS.comm.KickOutNode;

class KickOutTask extends Thread {
	
	final ClientConnection3 session;
	final String kickerIp;
	
	KickOutTask( ClientConnection3 session, String kickerIp ) {
		super();
		this.session = session;
		this.kickerIp = kickerIp;
	}
	
	public void run() {
		KickOutNode ko = new KickOutNode();
		ko.setKickerIp( kickerIp );
		session.send( ko, true, false );
		session.closeStreams();
	}
	
}
