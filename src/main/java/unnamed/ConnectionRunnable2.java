/*
 * Thread body that runs one ServerConnection's reconnect loop until it returns.
 */
package unnamed;

class ConnectionRunnable2 implements Runnable {
	ServerConnection connection;
	ConnectionRunnable2(ServerConnection connection) {
		this.connection = connection;
	}
	public void run() {
		connection.runLoop();
	}

}
