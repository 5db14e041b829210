/*
 * Body-part record for an attachment, pairing the index inherited from MailBodyPartInfo with a
 * file name.
 */
package allone.component.mail;

public class AttachmentMailBodyPartInfo extends MailBodyPartInfo {

	private static final long serialVersionUID = 6346605591005187326L;

	String fileName;

	public AttachmentMailBodyPartInfo(int index, String fileName) {
		super(index);
		this.fileName = fileName;
	}

	public String getFileName() {
		return fileName;
	}

}
