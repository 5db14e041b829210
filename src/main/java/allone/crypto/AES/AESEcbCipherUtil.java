/*
 * Static helpers that run a whole buffer through AES in ECB mode with PKCS5 padding in a single
 * doFinal call. A new Cipher is created on each call, so the calls share no state.
 */
package allone.crypto.AES;

public class AESEcbCipherUtil {

	public static byte[] encrypt(byte[] data, java.security.Key key) throws java.security.InvalidKeyException,
			java.security.NoSuchAlgorithmException, javax.crypto.BadPaddingException, javax.crypto.IllegalBlockSizeException, javax.crypto.NoSuchPaddingException {
		javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, key);
		// The output is padded up to the next multiple of 16 bytes, and a full extra block is
		// added when the input is already aligned: 32 bytes become 48.
		byte[] enBuff = cipher.doFinal(data);
		return enBuff;
	}

	public static byte[] decrypt(byte[] data, java.security.Key key) throws java.security.InvalidKeyException,
			java.security.NoSuchAlgorithmException, javax.crypto.BadPaddingException, javax.crypto.IllegalBlockSizeException, javax.crypto.NoSuchPaddingException {
		javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(javax.crypto.Cipher.DECRYPT_MODE, key);
		byte[] deBuff = cipher.doFinal(data);
		return deBuff;
	}
}
