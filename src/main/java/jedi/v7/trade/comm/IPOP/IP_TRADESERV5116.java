/*
 * Request data pairing a password string with a WithdrawApplication object; both are held by
 * reference as given, so the WithdrawApplication seen here is the caller's own instance, not a
 * copy.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.WithdrawApplication;

public class IP_TRADESERV5116 extends TradeServIPFather {
	private static final long serialVersionUID = 1L;
	private String password;
	private WithdrawApplication withdrawApplication;

	public void setPassword(String password) {
		this.password = password;
	}

	public void setWithdrawApplication(WithdrawApplication withdrawApplication) {
		this.withdrawApplication = withdrawApplication;
	}

	public String getPassword() {
		return password;
	}

	public WithdrawApplication getWithdrawApplication() {
		return withdrawApplication;
	}
}
