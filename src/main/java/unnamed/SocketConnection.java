package unnamed;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.security.Key;

/** A client's logged-in connection on the server side (the twin of ConnectedSession). */
public class SocketConnection extends Connection2 {
	private String clientName;
	private long timestamp;
	private String hostAddress;

	public SocketConnection(Socket socket, InputStream input, OutputStream output, Key sessionKey,
			String clientName, long timestamp, long latency) {
		super(socket, input, output, sessionKey, latency);
		this.clientName = clientName;
		this.timestamp = timestamp;
		this.hostAddress = socket.getInetAddress().getHostAddress();
	}

	/** The id the client logged in with. */
	public String getClientName() {
		return clientName;
	}

	/** The start time the client sent at login. */
	public long getTimestamp() {
		return timestamp;
	}

	/** The client's IP address. */
	public String getHostAddress() {
		return hostAddress;
	}
}
