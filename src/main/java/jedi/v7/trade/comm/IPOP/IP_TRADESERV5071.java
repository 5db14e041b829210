/*
 * A trade-server request carrying one account number, with a plain setter and getter.
 */
package jedi.v7.trade.comm.IPOP;

public class IP_TRADESERV5071 extends TradeServIPFather {
	private static final long serialVersionUID = 1L;
	private long account;

	public void setAccount(long account) {
		this.account = account;
	}

	public long getAccount() {
		return account;
	}
}
