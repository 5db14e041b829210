/*
 * Keeps one server connected. start launches a thread that loops while the manager is open. It
 * runs a handshake whenever the session container holds no session under this server's name, and
 * otherwise sleeps three seconds between checks. The session from a successful handshake is added
 * to the container.
 */
package unnamed;

/** 
 * Server connection,deals with one server. 
 */
public class ServerConnection {
	
	private Thread thread = null;
	private ConnectionManager2 manager;
	private ServerAddress server;
	
	public ServerConnection(ConnectionManager2 manager,ServerAddress server) {
		this.manager = manager;
		this.server = server;
	}
	
	/** Start the thread. */
	public boolean start() {
		// Returns false once the manager is closed, so ServerConnector does not keep this
		// connection.
		if(manager.isClosed()) {
			return false;
		}
		thread = new Thread(new ConnectionRunnable2(this));
		thread.start();
		return true;
	}
	
	/** Stop the thread. */
	public void stop() {
		if(thread != null) {
			thread.interrupt();//不能解决阻塞在网络读写上的问题
			thread = null;
		}
	}

	void runLoop() {
		while(!manager.isClosed()) {
			if(!manager.getSessionContainer().hasSession(server.getName())) {
				// A failed handshake returns straight into the loop, so the next attempt starts
				// without a delay.
				connectAndLogin();
			}else {
				try {
					Thread.sleep(3000L);
				}catch (InterruptedException e) {
					//stopped
					Thread.currentThread().interrupt();
					return;
				}
			}
		}
	}
	
	private void connectAndLogin() {
		ServerHandshake hs = new ServerHandshake(manager, server);
		if(hs.handshake()) {
			registerSession(hs.createConnectedSession());
		}
	}
	
	private void registerSession(ConnectedSession session) {
		manager.getSessionContainer().addSession(session);
	}
}
