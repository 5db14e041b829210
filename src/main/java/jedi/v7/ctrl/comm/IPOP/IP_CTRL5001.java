/*
 * Carries a gateway's report of one user session as a request packet. Because it extends IPFather,
 * building one also gives it a fresh random hash id, a creation time and the id CTRL5001, taken
 * from the class name after its last underscore.
 */
package jedi.v7.ctrl.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;

/**
 * Tells the controller about a user session of a CSTS gateway.
 */
public class IP_CTRL5001 extends IPFather {
	private static final long serialVersionUID = 1L;
	/**
	 * type is a bare int code; nothing here defines its values.
	 */
	private int type;
	private String CSTSName;
	private int maxOnlineNum;
	private String userGUID;
	private String userIP;
	private String userName;

	public void setType(int type) {
		this.type = type;
	}

	public void setCSTSName(String CSTSName) {
		this.CSTSName = CSTSName;
	}

	public void setMaxOnlineNum(int maxOnlineNum) {
		this.maxOnlineNum = maxOnlineNum;
	}

	public void setUserGUID(String userGUID) {
		this.userGUID = userGUID;
	}

	public void setUserIP(String userIP) {
		this.userIP = userIP;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public int getType() {
		return type;
	}

	public String getCSTSName() {
		return CSTSName;
	}

	public int getMaxOnlineNum() {
		return maxOnlineNum;
	}

	public String getUserGUID() {
		return userGUID;
	}

	public String getUserIP() {
		return userIP;
	}

	public String getUserName() {
		return userName;
	}
}
