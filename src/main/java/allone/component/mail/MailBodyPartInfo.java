/*
 * Base record for one mail body part, identified by an integer index that subclasses can read
 * directly.
 */
package allone.component.mail;

import java.io.Serializable;

public class MailBodyPartInfo implements Serializable {

	private static final long serialVersionUID = 313864122127685462L;

	protected int index;

	public MailBodyPartInfo(int index) {
		this.index = index;
	}

	public int getIndex() {
		return this.index;
	}
}
