/*
 * Information message that carries the account it is distributed to, that account's user type, and
 * a send type naming dealer, client or both as receivers. Subclasses fill these in through the
 * protected setters. setAccount leaves the user type unchanged, and sendType stays 0, which
 * matches none of the constants, until a setter runs.
 */
package jedi.v7.bankserver.comm;

import jedi.v7.comm.datastruct.information.InforFather;

public class BankServInforFather extends InforFather {

	private static final long serialVersionUID = 8567610809730576295L;

	// 发送类型
	public static final int SEND_TO_DEALER = 1;
	public static final int SEND_TO_CLIENT = 2;
	public static final int SEND_TO_BOTH = 3;

	// 分发的用户
	private long account;
	// 用户类型
	private int userTyper;
	// 发送类型:分发的用户
	private int sendType;

	protected void setToDealer() {
		sendType = SEND_TO_DEALER;
	}

	protected void setToClient() {
		sendType = SEND_TO_CLIENT;
	}

	protected void setToBoth() {
		sendType = SEND_TO_BOTH;
	}

	public long getAccount() {
		return account;
	}

	protected void setAccount(long account) {
		this.account = account;
	}

	protected void setAccountAndType(long account, int userType) {
		this.account = account;
		this.userTyper = userType;
	}

	public int getUserType() {
		return userTyper;
	}

	public int getSendType() {
		return sendType;
	}
}
