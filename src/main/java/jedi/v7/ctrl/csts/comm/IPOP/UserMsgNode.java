/*
 * Describes one user logged in at a gateway. The class has setters but no getters, so Java code
 * can only write its values; they travel with the object when it is serialized.
 */
package jedi.v7.ctrl.csts.comm.IPOP;

import java.io.Serializable;

/**
 * One user logged in at a CSTS gateway, as reported to the controller.
 */
public class UserMsgNode implements Serializable {
	private static final long serialVersionUID = 1L;
	private String userName;
	private String userIp;
	/**
	 * loginTime and lastLoginTime are longs stored as given, with no unit or ordering checked.
	 */
	private long loginTime;
	private long lastLoginTime;
	private String CSTSName;
	private int roleType;
	private String userGUID;
	/**
	 * The setter keeps the caller's array rather than a copy.
	 */
	private String[] groupNameVec;
	private int maxOnlineNum;

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserIp(String userIp) {
		this.userIp = userIp;
	}

	public void setLoginTime(long loginTime) {
		this.loginTime = loginTime;
	}

	public void setLastLoginTime(long lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	public void setCSTSName(String CSTSName) {
		this.CSTSName = CSTSName;
	}

	public void setRoleType(int roleType) {
		this.roleType = roleType;
	}

	public void setUserGUID(String userGUID) {
		this.userGUID = userGUID;
	}

	public void setGroupNameVec(String[] groupNameVec) {
		this.groupNameVec = groupNameVec;
	}

	public void setMaxOnlineNum(int maxOnlineNum) {
		this.maxOnlineNum = maxOnlineNum;
	}
}
