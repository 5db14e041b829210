/*
 * Request data naming an account by numeric ID and a ticket number, with accountDigist bytes and
 * three personInfo strings for address, phone and user comment. Each field is set and read on its
 * own, so any subset may be filled and the rest stay zero or null.
 */
package jedi.v7.trade.comm.IPOP;

public class IP_TRADESERV5121 extends TradeServIPFather {
	private static final long serialVersionUID = 1L;
	private long accountID;
	private long ticket;
	private byte[] accountDigist;
	/**
	 * The three personInfo_ strings are separate fields with no shared structure; a null in any
	 * one of them only means that its setter was not called.
	 */
	private String personInfo_address;
	private String personInfo_phone;
	private String personInfo_userComment;

	public long getAccountID() {
		return accountID;
	}

	public void setAccountID(long accountID) {
		this.accountID = accountID;
	}

	public void setTicket(long ticket) {
		this.ticket = ticket;
	}

	public void setAccountDigist(byte[] accountDigist) {
		this.accountDigist = accountDigist;
	}

	public void setPersonInfo_address(String personInfo_address) {
		this.personInfo_address = personInfo_address;
	}

	public void setPersonInfo_phone(String personInfo_phone) {
		this.personInfo_phone = personInfo_phone;
	}

	public void setPersonInfo_userComment(String personInfo_userComment) {
		this.personInfo_userComment = personInfo_userComment;
	}

	public long getTicket() {
		return ticket;
	}

	public byte[] getAccountDigist() {
		return accountDigist;
	}

	public String getPersonInfo_address() {
		return personInfo_address;
	}

	public String getPersonInfo_phone() {
		return personInfo_phone;
	}

	public String getPersonInfo_userComment() {
		return personInfo_userComment;
	}
}
