package allone.crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The forms in which passwords leave the client: the SHA-256 digest of the password salted with
 * the user's name (aeid, dealer or bank account), in hex, so the plain password is never sent.
 */
public class SignatureCrypto {

	public static String digest(String text, String key) {
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-256");
			md.update(key.getBytes(StandardCharsets.UTF_8));
			byte[] bytes = md.digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < bytes.length; i++) {
				sb.append(Integer.toHexString((bytes[i] & 0xFF) | 0x100).substring(1));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e.toString());
		}
	}

	public static String encrypt(String text, String key) {
		return digest(text, key);
	}

	public static String encodePassword(String password, String name) {
		return digest(password, name);
	}
}
