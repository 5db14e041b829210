package allone.crypto;

import java.util.Base64;

/**
 * Turns bytes into printable text (Base64).
 */
public class ByteCodec {

	public static String encode(byte[] bytes) {
		return Base64.getEncoder().encodeToString(bytes);
	}
}
