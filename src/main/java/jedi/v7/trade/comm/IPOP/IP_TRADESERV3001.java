/*
 * A trade-server request naming an account and a calculateType code. This class defines no values
 * for that code and stores any int.
 */
package jedi.v7.trade.comm.IPOP;

public class IP_TRADESERV3001 extends TradeServIPFather {
	private static final long serialVersionUID = 1L;
	private long accountID;
	private int calculateType;

	public void setAccountID(long accountID) {
		this.accountID = accountID;
	}

	public void setCalculateType(int calculateType) {
		this.calculateType = calculateType;
	}

	public long getAccountID() {
		return accountID;
	}

	public int getCalculateType() {
		return calculateType;
	}
}
