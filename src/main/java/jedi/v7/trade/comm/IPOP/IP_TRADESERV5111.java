/*
 * Request data naming an account by numeric ID together with an int balanceWay code, each set
 * through its own setter.
 */
package jedi.v7.trade.comm.IPOP;

public class IP_TRADESERV5111 extends TradeServIPFather {
	private static final long serialVersionUID = 1L;
	private long accountID;
	private int balanceWay;

	public long getAccountID() {
		return accountID;
	}

	public void setAccountID(long accountID) {
		this.accountID = accountID;
	}

	public void setBalanceWay(int balanceWay) {
		this.balanceWay = balanceWay;
	}
}
