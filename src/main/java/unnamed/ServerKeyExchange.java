package unnamed;

import allone.crypto.AES.AESSecretKey;
import allone.crypto.RSA.RSACipherUtil;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

/**
 * Server side of the handshake and key exchange of the DSTS and CSTS sockets.
 */
class ServerKeyExchange {

	/** the bytes a client starts with */
	private static final byte[] HANDSHAKE = new byte[] {1, 10, 2, 11, (byte) 205};

	/** longest "N;E" hex text of an RSA key within the platform's 16384-bit modulus limit */
	static final int MAX_KEY_TEXT = 2 * (16384 / 4) + 1;

	/**
	 * Reads the handshake bytes; false when they are not the expected ones.
	 */
	static boolean readHandshake(InputStream input) throws Exception {
		byte[] header = SerialCodec.readBytes(input, HANDSHAKE.length);
		for (int i = 0; i < HANDSHAKE.length; i++) {
			if (header[i] != HANDSHAKE[i]) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Reads the client's RSA public key ("N;E" in hex after an 8-digit length that counts
	 * itself), and answers a new AES key encrypted with it in the same framing.
	 */
	static AESSecretKey exchangeKey(InputStream input, BufferedOutputStream output) throws Exception {
		int length = Integer.parseInt(new String(SerialCodec.readBytes(input, 8)).trim()) - 8;
		if (length < 0 || length > MAX_KEY_TEXT) {
			throw new IOException("Invalid key length: " + length);
		}
		String[] keyParts = new String(SerialCodec.readBytes(input, length), "UTF-8").split(";");
		RSAPublicKey publicKey = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(
				new RSAPublicKeySpec(new BigInteger(keyParts[0], 16), new BigInteger(keyParts[1], 16)));

		KeyGenerator keyGen = KeyGenerator.getInstance("AES");
		keyGen.init(128);
		byte[] aesKey = keyGen.generateKey().getEncoded();
		byte[] encoded = RSACipherUtil.encrypt(aesKey, publicKey);

		output.write(SerialCodec.padInt(encoded.length + 8, 8));
		output.write(encoded);
		output.flush();
		return new AESSecretKey(new SecretKeySpec(aesKey, "AES"));
	}
}
