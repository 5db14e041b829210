/*
 * Immutable pair of a charset name and an encoding name; IMailWrapper keeps one for mail names,
 * subjects, attachments and a default.
 */
package allone.component.mail;

import java.io.Serializable;

public class CharsetEncoding implements Serializable {

	private static final long serialVersionUID = -2929934292195278652L;

	private String charset;

	private String encoding;

	public CharsetEncoding(String charset, String encoding) {
		this.charset = charset;
		this.encoding = encoding;
	}

	public String getCharset() {
		return this.charset;
	}

	public String getEncoding() {
		return this.encoding;
	}

	@Override
	public String toString() {
		// For the pair x and y this yields charset=x,encoding=y.
		return "charset=" + this.charset + ",encoding=" + this.encoding;
	}
}
