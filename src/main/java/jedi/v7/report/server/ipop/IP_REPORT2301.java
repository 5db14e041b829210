/*
 * A report-server request that carries just one account number, set and read directly.
 */
package jedi.v7.report.server.ipop;

public class IP_REPORT2301 extends IPFather4Report {
	private static final long serialVersionUID = 1L;
	private long account;

	public void setAccount(long account) {
		this.account = account;
	}

	public long getAccount() {
		return account;
	}
}
