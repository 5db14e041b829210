/*
 * Mutable host and port pair for one gateway server; the no-argument constructor leaves host null
 * and port 0 until the setters run.
 */
package unnamed;

public class ServerAddress {

	String host;
	int port;

	public ServerAddress() {
	}

	public ServerAddress(String host, int port) {
		this.host = host;
		this.port = port;
	}

	/**
	 * "host:port", which tells one server from another.
	 */
	public String getName() {
		return host + ":" + port;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}
}
