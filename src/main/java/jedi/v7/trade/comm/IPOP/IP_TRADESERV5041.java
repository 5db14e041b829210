/*
 * A trade-server request naming one account ID, which is set by the sender and read back
 * unchanged.
 */
package jedi.v7.trade.comm.IPOP;

public class IP_TRADESERV5041 extends TradeServIPFather {
	private static final long serialVersionUID = 1L;
	private long accountID;

	public void setAccountID(long accountID) {
		this.accountID = accountID;
	}

	public long getAccountID() {
		return accountID;
	}
}
