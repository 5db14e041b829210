/*
 * Holds one process-wide charset name, read and replaced through static accessors.
 */
package unnamed;

public class CharsetConfig {

	private static String charset = "GBK";

	public static String getCharset() {
		return charset;
	}

	public static void setCharset(String charset) {
		CharsetConfig.charset = charset;
	}
}
