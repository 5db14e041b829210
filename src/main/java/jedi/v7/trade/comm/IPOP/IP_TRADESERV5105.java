/*
 * Request data naming an account number and an order ID together with accountDigist bytes; the
 * byte array is stored and returned by reference, not copied, and unset numbers stay zero.
 */
package jedi.v7.trade.comm.IPOP;

public class IP_TRADESERV5105 extends TradeServIPFather {
	private static final long serialVersionUID = 1L;
	private long account;
	private long orderID;
	private byte[] accountDigist;

	public long getAccount() {
		return account;
	}

	public void setAccount(long account) {
		this.account = account;
	}

	public void setOrderID(long orderID) {
		this.orderID = orderID;
	}

	public void setAccountDigist(byte[] accountDigist) {
		this.accountDigist = accountDigist;
	}

	public long getOrderID() {
		return orderID;
	}

	public byte[] getAccountDigist() {
		return accountDigist;
	}
}
