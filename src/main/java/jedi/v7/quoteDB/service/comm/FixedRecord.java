/*
 * Base for records that parse turns into bytes and format loads back from bytes.
 */
package jedi.v7.quoteDB.service.comm;

public abstract class FixedRecord {
	public abstract byte[] parse();

	public abstract void format(byte[] byteArray);

	/**
	 * Pads with spaces or cuts to exactly len chars: ("EUR", 5) gives "EUR  ".
	 */
	public static String formatString(String str, int len) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < len; i++) {
			sb.append(" ");
		}
		sb.replace(0, str.length(), str);
		return sb.substring(0, len);
	}

}
