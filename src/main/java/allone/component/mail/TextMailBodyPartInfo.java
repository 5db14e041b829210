package allone.component.mail;

/**
 * Body part carrying a text (plain or html) and its content type alongside its index.
 */
public class TextMailBodyPartInfo extends MailBodyPartInfo {

	private static final long serialVersionUID = -2937045623561782214L;

	String text;
	String contentType;

	public TextMailBodyPartInfo(int index, String text, String contentType) {
		super(index);
		this.text = text;
		this.contentType = contentType;
	}

}
