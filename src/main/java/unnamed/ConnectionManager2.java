/*
 * Runs one client connection cycle. connect stores the configuration and message handler, resets
 * the closed flag and start time, then starts the session container and, after it, the per-server
 * connectors. If either start fails, both are torn down. Server connection threads poll the closed
 * flag to know when to stop.
 */
package unnamed;

/** 
 * Connection manager. 
 */
public class ConnectionManager2 {
	private boolean closed = false;
	private long startTime = System.currentTimeMillis();
	private ClientConfig2 clientConfig = null;
	private MessageHandler messageHandler;
	private ConnectionManager3 sessionContainer = new ConnectionManager3(this);
	private ServerConnector serverConnector = new ServerConnector(this);

	/** Starts the session container and the server connections; disconnects on failure. */
	public boolean connect(ClientConfig2 config, MessageHandler messageHandler) {
		this.clientConfig = config;
		this.messageHandler = messageHandler;
		// Reset before threads start, because ServerConnection.start refuses to start while closed
		// is true.
		this.closed = false;
		startTime = System.currentTimeMillis();
		boolean succ = false;
		if(sessionContainer.start()) {
			if(serverConnector.startAll()) {
				succ = true;
			}
		}
		if(!succ) {
			disconnect();
		}
		return succ;
	}

	/** Disconnect,stop all servers io. */
	public void disconnect() {
		// Set first, so running connection loops exit at their next check.
		this.closed = true;
		serverConnector.stopAll();
		sessionContainer.stop();
	}
	
	public boolean isClosed() {
		return closed;
	}

	public long getStartTime() {
		return startTime;
	}

	public ClientConfig2 getClientConfig() {
		return clientConfig;
	}

	public MessageHandler getMessageHandler() {
		return messageHandler;
	}

	public ConnectionManager3 getSessionContainer() {
		return sessionContainer;
	}

	public ServerConnector getServerConnector() {
		return serverConnector;
	}
	
}
