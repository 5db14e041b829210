/*
 * A trade-server request pairing an account number with a password String. This class stores the
 * password as given and neither checks nor transforms it.
 */
package jedi.v7.trade.comm.IPOP;

public class IP_TRADESERV5063 extends TradeServIPFather {
	private static final long serialVersionUID = 1L;
	private long account;
	private String password;

	public void setAccount(long account) {
		this.account = account;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public long getAccount() {
		return account;
	}

	public String getPassword() {
		return password;
	}
}
