/*
 * Keeps a MarketConnection open from one background thread. When none is held it connects a new
 * one, when the held one has dropped it discards it, and otherwise it polls every 500 ms. The loop
 * runs only while loopThread is the running thread, so disconnect, which nulls it, or a later
 * connect, which replaces it, ends the old loop.
 */
package unnamed;

public class MarketReconnector {
	private volatile MarketConnection connection;
	private volatile Thread loopThread;
	private String host;
	private int port;
	private MarketListener listener;

	public synchronized void connect(String host, int port, MarketListener listener) {
		this.host = host;
		this.port = port;
		this.listener = listener;
		loopThread = new Thread(new ReconnectTask(this, this));
		loopThread.start();
	}

	public boolean isConnected() {
		MarketConnection current = connection;
		if (current == null) {
			return false;
		}
		return current.isConnected();
	}

	public int getPort() {
		MarketConnection current = connection;
		if (current == null) {
			return 0;
		}
		return current.getPort();
	}

	public synchronized void disconnect() {
		loopThread = null;
		if (connection != null) {
			connection.disconnect();
			connection = null;
		}
	}

	void reconnectLoop() {
		while (loopThread == Thread.currentThread()) {
			MarketConnection current = connection;
			if (current == null) {
				current = new MarketConnection();
				boolean connected = current.connect(host, port, this.listener);
				synchronized (this) {
					// A new connection is kept only if it is still wanted and none was installed
					// meanwhile. Otherwise it is closed and the retry waits 3000 ms, as after a
					// failed attempt.
					if (connected && loopThread != null && connection == null) {
						connection = current;
						current = null;
					}
				}
				if (current != null) {
					current.disconnect();
					try {
						Thread.sleep(3000);
					} catch (Exception ex) {
					}
				}
			} else if (!current.isConnected()) {
				synchronized (this) {
					// The field is cleared only if it still points at the dropped connection, so
					// one installed meanwhile is not discarded.
					if (connection == current) {
						current.disconnect();
						connection = null;
					}
				}
			} else {
				try {
					Thread.sleep(500);
				} catch (Exception ex) {
				}
			}
		}
	}
}
