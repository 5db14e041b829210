/*
 * Carries one delivery's outcome: the mail, its ID and a success flag fixed at construction, plus
 * on failure a reason text and the exception. The reason defaults to an empty string and the
 * exception to null.
 */
package allone.component.mail.engine;

import allone.component.mail.IMailWrapper;

import java.io.Serializable;

public class DeliverEvent implements Serializable {

	private static final long serialVersionUID = 3697119691566969843L;

	protected boolean succeed;
	protected IMailWrapper mail;
	protected long mailID;
	protected String reason = "";
	protected Exception ex;

	public DeliverEvent(boolean succeed, IMailWrapper mail, long mailID) {
		this.succeed = succeed;
		this.mail = mail;
		this.mailID = mailID;
	}

	public Exception getException() {
		return ex;
	}

	public void setException(Exception ex) {
		this.ex = ex;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public boolean isSucceed() {
		return succeed;
	}

	public IMailWrapper getMail() {
		return mail;
	}

	public long getMailID() {
		return mailID;
	}

}
