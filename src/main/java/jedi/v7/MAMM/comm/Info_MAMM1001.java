/*
 * Carries one account's contact details (name, mobile number, mail address), flags for whether to
 * send a message or a mail, and a margin call level, as a serializable info object. Its _ID comes
 * from the parent constructor as the text after the last underscore in the class name, so
 * jedi.v7.MAMM.comm.Info_MAMM1001 gets the _ID MAMM1001.
 */
package jedi.v7.MAMM.comm;

public class Info_MAMM1001 extends MAMMInfoFather {
	private static final long serialVersionUID = 3459655822051789246L;
	private long accountID;
	private String aeid;
	private String realName;
	private String mobilePhoneNum;
	private String mailAddress;
	/**
	 * Both send flags are false until a setter turns them on.
	 */
	private boolean toSendMessage = false;
	private boolean toSendMail = false;
	private int marginCallLevel;

	public long getAccountID() {
		return accountID;
	}

	public void setAccountID(long accountID) {
		this.accountID = accountID;
	}

	public String getAeid() {
		return aeid;
	}

	public void setAeid(String aeid) {
		this.aeid = aeid;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getMobilePhoneNum() {
		return mobilePhoneNum;
	}

	public void setMobilePhoneNum(String mobilePhoneNum) {
		this.mobilePhoneNum = mobilePhoneNum;
	}

	public String getMailAddress() {
		return mailAddress;
	}

	public void setMailAddress(String mailAddress) {
		this.mailAddress = mailAddress;
	}

	public boolean isToSendMessage() {
		return toSendMessage;
	}

	public void setToSendMessage(boolean toSendMessage) {
		this.toSendMessage = toSendMessage;
	}

	public boolean isToSendMail() {
		return toSendMail;
	}

	public void setToSendMail(boolean toSendMail) {
		this.toSendMail = toSendMail;
	}

	public int getMarginCallLevel() {
		return marginCallLevel;
	}

	public void setMarginCallLevel(int marginCallLevel) {
		this.marginCallLevel = marginCallLevel;
	}
}
