/*
 * Opens a socket to one server and runs the login handshake in a fixed order. It writes MAGIC,
 * sends a fresh RSA public key, receives an AES session key encrypted with that key, sends a
 * LoginRequest under the AES key and reads a LoginResult. createConnectedSession passes the
 * socket, streams, key, server time and round-trip time to a ConnectedSession, and it is
 * meaningful only after handshake returned true. On failure the streams and the socket are closed.
 */
package unnamed;

import allone.util.net.multi.comm.data.LoginRequest;
import allone.util.net.multi.comm.data.LoginResult;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.Socket;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** 
 * Server connection handshake. 
 */
public class ServerHandshake implements MagicConstants {
	
	private ServerAddress server;
	//connected socket
	private Socket socket;
	//input
	private InputStream input;
	//output
	private OutputStream output;
	//key
	private Key sessionKey;
	
	private ConnectionManager2 manager;
	private long serverTime;
	private long roundTripMillis;
	

	public ServerHandshake(ConnectionManager2 manager, ServerAddress server) {
		this.manager = manager;
		this.server = server;
	}

	/** 
	 * Tries to connect and then handshake. 
	 * @return true connected and logged in
	 */
	public boolean handshake() {
		boolean loginSucced = false;
		try {
			if(openSocket()) {
				if(exchangeKeys()) {
					// The round-trip time covers only the login request and its reply, not the
					// socket setup or the key exchange.
					long beginTime = System.currentTimeMillis();
					if(login()) {
						loginSucced = true;
						roundTripMillis = System.currentTimeMillis() - beginTime;
					}
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}finally {
			// Closing in finally covers both false results and exceptions. On success the streams
			// stay open for the session.
			if(!loginSucced) {
				closeStreams();
			}
		}
		return loginSucced;
	}
	
	/** 
	 * Creates a logged connection.
	 * @return
	 */
	public ConnectedSession createConnectedSession() {
		return new ConnectedSession(socket, input, output, sessionKey, server.getName(), serverTime,roundTripMillis);
	}
	
	private void closeStreams() {
		if(input != null) {
			// Each close is tried on its own, so one failure does not skip the others.
			try {input.close();input = null;}catch (Exception ee) {}
		}
		if(output != null) {
			try {output.close();output = null;}catch (Exception ee) {}
		}
		if(socket != null) {
			try {socket.close();socket = null;}catch (Exception ee) {}
		}
	}
	
	private boolean openSocket() {
		try {
			socket = new Socket(server.getHost(),server.getPort());
			// This 5-second read timeout applies during the handshake. After a successful login it
			// is replaced by the session timeout.
			socket.setSoTimeout(5000);//login timeout is 5s
			socket.setTcpNoDelay(true);
			socket.setKeepAlive(true);
			input = socket.getInputStream();
			output = socket.getOutputStream();
			output.write(MAGIC);
			output.flush();
			return true;
		}catch (Exception e) {
			return false;
		}
	}
	
	private boolean exchangeKeys() {
		try {
			// A new 2048-bit key pair is made for each handshake. Only the public key is sent, as
			// the hex modulus and hex exponent joined by a semicolon.
			KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
			kpg.initialize(2048);
			KeyPair kp = kpg.generateKeyPair(); 
			RSAPublicKey prikey = (RSAPublicKey)kp.getPublic();
			BigInteger pri_mod = prikey.getModulus(); 
			BigInteger pri_pub = prikey.getPublicExponent(); 
			String key_code = pri_mod.toString(16)+";"+pri_pub.toString(16);
			byte[] bb = key_code.getBytes("UTF-8");
			// padInt(bb.length, 8) produces the 8-byte length header that is written ahead of the
			// key text.
			bb = SerialCodec.padInt(bb.length, 8);
			output.write(bb);
			output.write(key_code.getBytes("UTF-8"));
			output.flush();
			//read the AES key,由RSA公钥加密
			bb = SerialCodec.readBytes(input, 8);
			// The reply header is parsed as trimmed decimal text. A non-numeric header throws, the
			// exception is caught below and the method returns false.
			int size = Integer.valueOf(new String(bb).trim());
			// An RSA ciphertext is no longer than the modulus in bytes, so for a 2048-bit key any
			// size outside 1 to 256 is rejected before reading.
			int maxSize = (pri_mod.bitLength() + 7) / 8;
			if(size <= 0 || size > maxSize) {
				return false;
			}
			bb = SerialCodec.readBytes(input, size);
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding"); //RSA
            cipher.init(Cipher.DECRYPT_MODE, kp.getPrivate());
            bb = cipher.doFinal(bb);
			// The decrypted bytes are used directly as the AES key.
			sessionKey = new SecretKeySpec(bb, "AES");
			return true;
		}catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	private boolean login() {
		try {
			LoginRequest request = new LoginRequest();
			request.setClientID(manager.getClientConfig().getClientId());
			request.setPassword(manager.getClientConfig().getPassword());
			request.setStartTime(manager.getStartTime());
			// Request and reply are encoded with the session key. Any exception, or a reply that
			// is not a LoginResult, makes login return false.
			SerialCodec.writeObject(output, sessionKey, request);
			Object object = SerialCodec.readObject(input, sessionKey).getValue();
			if(!(object instanceof LoginResult)) {
				return false;
			}
			LoginResult result = (LoginResult) object;
			if(!result.isSucceed()) {
				return false;
			}
			serverTime = result.getServTime();
			//login succed
			socket.setSoTimeout((int)manager.getClientConfig().getSessionTimeout());
			return true;
		}catch (Exception e) {
			return false;
		}
	}

}
