package unnamed;

public class MarketReconnector {
	private MarketConnection connection;
	private boolean closed;
	private String host;
	private int port;
	private MarketListener listener;

	public synchronized void connect(String host, int port, MarketListener listener) {
		this.host = host;
		this.port = port;
		this.listener = listener;
		new Thread(new ReconnectTask(this, this)).start();
	}

	public boolean isConnected() {
		if (connection == null) {
			return false;
		}
		return connection.isConnected();
	}

	public int getPort() {
		if (connection == null) {
			return 0;
		}
		return connection.getPort();
	}

	public synchronized void disconnect() {
		closed = true;
		if (connection != null) {
			connection.disconnect();
			connection = null;
		}
	}

	void reconnectLoop() {
		while (!closed) {
			if (connection == null) {
				connection = new MarketConnection();
				if (!connection.connect(host, port, this.listener)) {
					connection.disconnect();
					connection = null;
					try {
						Thread.sleep(3000);
					} catch (Exception ex) {
					}
				}
			} else if (!connection.isConnected()) {
				connection.disconnect();
				connection = null;
			} else {
				try {
					Thread.sleep(500);
				} catch (Exception ex) {
				}
			}
		}
	}
}
