/*
 * Computes the lower-case hexadecimal MD5 digest of a string, using one MessageDigest that is
 * created on first use and shared by all later calls.
 */
package allone.ex01.client.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

	private static final char HEX_DIGITS[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd',
			'e', 'f' };

	private static String toHexString(byte[] b) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < b.length; ++i) {
			int t = 0;
			// Maps the signed byte to 0..255; for example -1 becomes 255, which is written as
			// "ff".
			if (b[i] < 0) {
				t = b[i] + 256;
			} else {
				t = b[i];
			}
			sb.append(HEX_DIGITS[(t >>> 4) & 0X0F]).append(HEX_DIGITS[t & 0X0F]).toString();
		}
		return sb.toString();
	}

	public static String md5(String s) {
		if (null == s) {
			throw new NullPointerException();
		}
		try {
			if (null == digest) {
				digest = MessageDigest.getInstance("MD5");
			}
			digest.reset();
			// getBytes uses the platform default charset, so non-ASCII input can hash differently
			// on differently configured systems.
			digest.update(s.getBytes());
			return toHexString(digest.digest());
		} catch (NoSuchAlgorithmException e) {
			// The result is null only if the runtime offers no MD5 algorithm.
			return null;
		}
	}

	private static MessageDigest digest;

}
