package unnamed;

import allone.crypto.AES.AESSecretKey;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.math.BigInteger;
import java.net.Socket;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

/**
 * One client socket the CSTS accepted: checks the handshake bytes, sends the AES session key
 * encrypted with the RSA public key the client sent, then hands the socket to a session. A client
 * of protocol version 2 (CstsConnection) sends its client tag and gets a ClientSession3; older
 * clients get a ClientConnection3.
 */
public class NetConnection extends Thread {

	/** the bytes a client starts with */
	private static final byte[] HANDSHAKE = new byte[] {1, 10, 2, 11, (byte) 205};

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

			byte[] header = readBytes(input, HANDSHAKE.length);
			for (int i = 0; i < HANDSHAKE.length; i++) {
				if (header[i] != HANDSHAKE[i]) {
					socket.close();
					return;
				}
			}
			int version = input.read();
			AESSecretKey key = exchangeKey(input, output);
			if (version == 2) {
				String clientTag = (String) new ObjectInputStream(input).readObject();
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
	 * Reads the client's RSA public key ("N;E" in hex after an 8-digit length that counts
	 * itself), and answers a new AES key encrypted with it in the same framing.
	 */
	private static AESSecretKey exchangeKey(InputStream input, BufferedOutputStream output) throws Exception {
		int length = Integer.parseInt(new String(readBytes(input, 8)).trim()) - 8;
		String[] keyParts = new String(readBytes(input, length), "UTF-8").split(";");
		PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(
				new RSAPublicKeySpec(new BigInteger(keyParts[0], 16), new BigInteger(keyParts[1], 16)));

		KeyGenerator keyGen = KeyGenerator.getInstance("AES");
		keyGen.init(128);
		byte[] aesKey = keyGen.generateKey().getEncoded();
		Cipher cipher = Cipher.getInstance("RSA");
		cipher.init(Cipher.ENCRYPT_MODE, publicKey);
		byte[] encoded = cipher.doFinal(aesKey);

		output.write(String.format("%08d", encoded.length + 8).getBytes());
		output.write(encoded);
		output.flush();
		return new AESSecretKey(new SecretKeySpec(aesKey, "AES"));
	}

	private static byte[] readBytes(InputStream input, int length) throws IOException {
		byte[] buf = new byte[length];
		int off = 0;
		while (off < length) {
			int n = input.read(buf, off, length - off);
			if (n < 0)
				throw new IOException("connection closed");
			off += n;
		}
		return buf;
	}
}
