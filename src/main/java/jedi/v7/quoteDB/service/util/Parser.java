package jedi.v7.quoteDB.service.util;

/**
 * Helpers for the fixed-width records of the quote DB files.
 */
public class Parser {

	/**
	 * The bytes of str padded with spaces or cut to exactly len bytes, so a record field keeps its
	 * width: ("AB", 4) gives "AB  ". A null str throws.
	 */
	public static byte[] formatString(String str, int len) {
		byte[] src = str.getBytes();
		byte[] out = new byte[len];
		for (int i = 0; i < len; i++) {
			out[i] = i < src.length ? src[i] : (byte) ' ';
		}
		return out;
	}
}
