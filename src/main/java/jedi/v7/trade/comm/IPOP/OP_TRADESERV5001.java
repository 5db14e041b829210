/*
 * Result object constructed with an IPFather and holding an int result, a long loginTime, a group
 * array, a maximum online count and a fixed IP array. Each is a plain slot filled by its setter,
 * and the arrays stay null until set.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5001 extends OPFather {
	private static final long serialVersionUID = 1L;
	private int result;
	private long loginTime;
	/**
	 * Both String arrays are kept by reference, so editing an array after setting it changes what
	 * the getters return.
	 */
	private String[] groupVec;
	private int maxOnlineNumber;
	private String[] fixedIPVector;

	public OP_TRADESERV5001(IPFather father) {
		super(father);
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public long getLoginTime() {
		return loginTime;
	}

	public void setLoginTime(long loginTime) {
		this.loginTime = loginTime;
	}

	public String[] getGroupVec() {
		return groupVec;
	}

	public void setGroupVec(String[] groupVec) {
		this.groupVec = groupVec;
	}

	public int getMaxOnlineNumber() {
		return maxOnlineNumber;
	}

	public void setMaxOnlineNumber(int maxOnlineNumber) {
		this.maxOnlineNumber = maxOnlineNumber;
	}

	public String[] getFixedIPVector() {
		return fixedIPVector;
	}

	public void setFixedIPVector(String[] fixedIPVector) {
		this.fixedIPVector = fixedIPVector;
	}
}
