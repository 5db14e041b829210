package unnamed;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.security.Key;

/** A connected session with the server. */
public class ConnectedSession extends Connection2{
	private String serverName;
	private long serverTime;

	public ConnectedSession(Socket socket, InputStream inputStream,
			OutputStream outputStream, Key sessionKey, String serverName, long serverTime, long roundTripTime) {
		super(socket, inputStream, outputStream, sessionKey, roundTripTime);
		this.serverTime = serverTime;
		this.serverName = serverName;
	}
	
	/** Get the identify of the connected server. */
	public String getServerName() {
		return serverName;
	}
	
	/** Get the time of this server. */
	public long getServerTime() {
		return serverTime;
	}

}
