package unnamed;

import allone.crypto.AES.AESAlloneSealedObject;
import allone.crypto.AES.AESSecretKey;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.net.Socket;
import java.util.Arrays;

import jedi.v7.CSTS.comm.CSTSPing;
import jedi.v7.CSTS.comm.EchoNode;

/**
 * One client socket the CSTS accepted: checks the handshake bytes, sends the AES session key
 * encrypted with the RSA public key the client sent, then hands the socket to a session. A client
 * of protocol version 2 (CstsConnection) sends its client tag and gets a ClientSession3; older
 * clients get a ClientConnection3.
 */
public class NetConnection extends Thread {

	private Socket socket;

	public NetConnection(Socket socket) {
		this.socket = socket;
	}

	public void run() {
		try {
			socket.setSoTimeout(90 * 1000);
			socket.setTcpNoDelay(true);
			socket.setKeepAlive(true);
			BufferedInputStream input = new BufferedInputStream(socket.getInputStream());
			BufferedOutputStream output = new BufferedOutputStream(socket.getOutputStream());

			if (!ServerKeyExchange.readHandshake(input)) {
				socket.close();
				return;
			}
			int version = input.read();
			AESSecretKey key = ServerKeyExchange.exchangeKey(input, output);
			if (version == 2) {
				String clientTag = (String) new ObjectInputStream(input) {
					protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
						if (!String.class.getName().equals(desc.getName())) {
							throw new InvalidClassException(desc.getName(), "unexpected class in client tag");
						}
						return super.resolveClass(desc);
					}
				}.readObject();
				new ClientSession3(key, socket, input, output, clientTag);
			} else {
				new ClientConnection3(key, socket, input, output);
			}
		} catch (Exception e) {
			LogFacade.logInfo("[CSTS handshake failed]" + socket.getInetAddress().getHostAddress() + " " + e);
			try {
				socket.close();
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * The stream a session reads in clear: the client sends only a ping, an echo or a sealed object
	 * (with its byte[] buffer) there, so any other class is refused.
	 */
	static ObjectInputStream openClearStream(InputStream input) throws IOException {
		return new ObjectInputStream(input) {
			protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
				if (!Arrays.asList(CSTSPing.class.getName(), EchoNode.class.getName(),
						AESAlloneSealedObject.class.getName(), byte[].class.getName()).contains(desc.getName())) {
					throw new InvalidClassException(desc.getName(), "unexpected class before decryption");
				}
				return super.resolveClass(desc);
			}
		};
	}
}
