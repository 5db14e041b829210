/*
 * A report-server request holding a type, an account, an ibac and an array of accounts. The first
 * three are read through getters, while accountVec is set through its setter.
 */
package jedi.v7.report.server.ipop;

public class IP_REPORT2017 extends IPFather4Report {
	private static final long serialVersionUID = 1L;
	private int type;
	private long account;
	private long ibac;
	private long[] accountVec;

	public int getType() {
		return type;
	}

	public long getAccount() {
		return account;
	}

	public long getIbac() {
		return ibac;
	}

	public void setAccountVec(long[] accountVec) {
		this.accountVec = accountVec;
	}
}
