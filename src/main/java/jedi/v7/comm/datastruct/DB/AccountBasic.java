/*
 * Three plain fields with getters and setters; as a BasicDBData it travels Java-serialized, and
 * the fixed serialVersionUID lets an older stream that lacks a field still load, with that field
 * left at its default.
 */
package jedi.v7.comm.datastruct.DB;

/**
 * The account number, owner and group of one account.
 */
public class AccountBasic extends BasicDBData {
	private static final long serialVersionUID = 1L;
	private long account;
	private String aeid;
	private String groupName;

	public long getAccount() {
		return account;
	}

	public void setAccount(long account) {
		this.account = account;
	}

	public String getAeid() {
		return aeid;
	}

	public void setAeid(String aeid) {
		this.aeid = aeid;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
}
