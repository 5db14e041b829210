/*
 * Holds a login user's id, real name and withdraw type key as three Strings; each setter stores
 * its value unchecked, so any of them may be null.
 */
package jedi.v7.comm.datastruct.DB;

/**
 * A user who can log in.
 */
public class UserLogin extends BasicDBData {
	private static final long serialVersionUID = 1L;
	private String aeid;
	private String realName;
	private String withdrawTypeKey;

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

	public String getWithdrawTypeKey() {
		return withdrawTypeKey;
	}

	public void setWithdrawTypeKey(String withdrawTypeKey) {
		this.withdrawTypeKey = withdrawTypeKey;
	}
}
