package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Byte and text forms of the values that go into trade requests. The account digest sent with an
 * order is the MD5 of the account id's eight bytes.
 */
public class Codec {

	public static byte[] toBytes(long value) {
		return ByteBuffer.allocate(8).putLong(value).array();
	}

	public static byte[] toBytes(String value) {
		return value.getBytes(StandardCharsets.UTF_8);
	}

	public static String encode(long value) {
		return CodecUtil.toHex(toBytes(value));
	}

	public static String encode(String value) {
		return CodecUtil.toHex(toBytes(value));
	}

	public static byte[] accountDigest(long accountId) {
		try {
			return MessageDigest.getInstance("MD5").digest(toBytes(accountId));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
