package unnamed;

import allone.crypto.AES.AESSecretKey;

import java.io.BufferedOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

/**
 * Server side of the key exchange of the DSTS and CSTS sockets.
 */
class ServerKeyExchange {

	/**
	 * Reads the client's RSA public key ("N;E" in hex after an 8-digit length that counts
	 * itself), and answers a new AES key encrypted with it in the same framing.
	 */
	static AESSecretKey exchangeKey(InputStream input, BufferedOutputStream output) throws Exception {
		int length = Integer.parseInt(new String(SerialCodec.readBytes(input, 8)).trim()) - 8;
		String[] keyParts = new String(SerialCodec.readBytes(input, length), "UTF-8").split(";");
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
}
