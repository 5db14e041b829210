package unnamed;

import java.net.ServerSocket;
import java.net.Socket;

/**
 * The server of the multi-net (the other end of ServerFacade/SessionService): accepts clients on
 * the configured port, checks each one's handshake and login (ClientConnection2) and keeps the
 * logged-in ones as sessions. What they push goes to the store's set and their requests are
 * answered by its get, both under the client's name.
 */
public class ServerCore {
	private ServerConfig config;
	private AttributeStore store;
	private long startTime = System.currentTimeMillis();
	private SessionManager sessionManager;
	private ServerSocket serverSocket;
	private boolean stopped = true;

	public ServerCore(ServerConfig config, AttributeStore store) {
		this.config = config;
		this.store = store;
	}

	/**
	 * False when the port can't be bound.
	 */
	public boolean start() {
		try {
			serverSocket = new ServerSocket(config.getPort());
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		stopped = false;
		sessionManager = new SessionManager(this);
		sessionManager.start();
		Thread t = new Thread("ServerCore_accept_" + config.getPort()) {
			public void run() {
				acceptLoop();
			}
		};
		t.start();
		return true;
	}

	public void stop() {
		stopped = true;
		try {
			serverSocket.close();
		} catch (Exception e) {
		}
		sessionManager.stop();
	}

	public ServerConfig getConfig() {
		return config;
	}

	public AttributeStore getStore() {
		return store;
	}

	public SessionManager getSessionManager() {
		return sessionManager;
	}

	public long getStartTime() {
		return startTime;
	}

	void acceptLoop() {
		while (!stopped) {
			final Socket socket;
			try {
				socket = serverSocket.accept();
			} catch (Exception e) {
				if (!stopped) {
					e.printStackTrace();
				}
				continue;
			}
			new Thread("ServerCore_login") {
				public void run() {
					ClientConnection2 conn = new ClientConnection2(ServerCore.this, socket);
					if (conn.handshake()) {
						sessionManager.addSession(conn.getSessionInfo());
					}
				}
			}.start();
		}
	}
}
