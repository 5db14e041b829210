package allone.crypto;

import java.nio.charset.StandardCharsets;

/**
 * Turns a text into printable Base64 text of its UTF-8 bytes.
 */
public class CryptoCodec {

	public static String encode(String text) {
		return ByteCodec.encode(text.getBytes(StandardCharsets.UTF_8));
	}
}
