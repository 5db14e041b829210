/*
 * Runs the login frame's connect call on its own thread, using the aeid, password and socket proxy
 * node read from that frame.
 */
package allone.ex01.client.frame.login;

class ConnectThread extends Thread {

	final AlloneLoginFrame loginFrameRef;

	ConnectThread(final AlloneLoginFrame loginFrame) {
		this.loginFrameRef = loginFrame;
	}

	public void run() {
		this.loginFrameRef.connect(this.loginFrameRef.getAeid(),
				this.loginFrameRef.getPassword(),
				this.loginFrameRef.getSocketProxyNode());
	}

}
