package unnamed;

/**
 * Packs strings into one text and reads them back in the same order: each string is written as
 * its length in 4 decimal digits followed by its characters ("ab","c" gives "0002ab0001c"). A null
 * string is written as an empty one.
 */
public class CredentialCodec {
	private String text;
	private int pos = 0;

	public CredentialCodec(String encoded) {
		this.text = encoded == null ? "" : encoded;
	}

	public static String encode(String first, String second) {
		StringBuilder sb = new StringBuilder();
		append(sb, first);
		append(sb, second);
		return sb.toString();
	}

	private static void append(StringBuilder sb, String s) {
		if (s == null)
			s = "";
		sb.append(CodecUtil.padLeftZeros(String.valueOf(s.length()), 4));
		sb.append(s);
	}

	/**
	 * The next string; an empty one once the text is used up or not in this form.
	 */
	public String readString() {
		try {
			int len = Integer.parseInt(text.substring(pos, pos + 4));
			String s = text.substring(pos + 4, pos + 4 + len);
			pos += 4 + len;
			return s;
		} catch (RuntimeException e) {
			pos = text.length();
			return "";
		}
	}
}
