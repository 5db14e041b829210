/*
 * Request data naming an account and an order by numeric ID with an int stopMove value; each is a
 * plain slot, so any field left unset reads as zero.
 */
package jedi.v7.trade.comm.IPOP;

public class IP_TRADESERV5108 extends TradeServIPFather {
	private static final long serialVersionUID = 1L;
	private long account;
	private long orderID;
	private int stopMove;

	public void setAccount(long account) {
		this.account = account;
	}

	public void setOrderID(long orderID) {
		this.orderID = orderID;
	}

	public void setStopMove(int stopMove) {
		this.stopMove = stopMove;
	}

	public long getAccount() {
		return account;
	}

	public long getOrderID() {
		return orderID;
	}

	public int getStopMove() {
		return stopMove;
	}
}
