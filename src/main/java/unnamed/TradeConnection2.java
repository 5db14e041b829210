package unnamed;

import java.net.Socket;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

/**
 * The client's connection to the trade gateway (CSTS), through which TradeFacade, TradeService and
 * DataInitializer send every request. Each connection is a new CstsConnection; getInstance returns
 * the current one (one never connected until the first login).
 */
public class TradeConnection2 extends CstsConnection {

	private static TradeConnection2 instance = new TradeConnection2();

	public static TradeConnection2 getInstance() {
		return instance;
	}

	/**
	 * Closes the current connection and makes a new one over the socket, which becomes the
	 * current connection when the handshake succeeds.
	 */
	public static synchronized boolean open(Socket socket, ConnectionListener2 listener) {
		instance.close();
		TradeConnection2 connection = new TradeConnection2();
		if (!connection.connect(socket, listener)) {
			return false;
		}
		instance = connection;
		return true;
	}

	public OPFather send(IPFather father) {
		return sendOperation(father);
	}

	public OPFather sendRequest(IPFather father) {
		return sendOperation(father);
	}
}
