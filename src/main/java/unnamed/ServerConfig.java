package unnamed;

import java.util.HashMap;

/**
 * Settings of a multi-net server (ServerCore): its port, the clients that may log in, and the
 * session timeouts it shares with the client side.
 */
public class ServerConfig extends TimeoutConfig {
	private int port;
	private HashMap clients = new HashMap();

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public void addClient(ClientEntry client) {
		clients.put(client.getName(), client);
	}

	/**
	 * Null for a client that isn't configured.
	 */
	public ClientEntry getClient(String clientId) {
		return (ClientEntry) clients.get(clientId);
	}
}
