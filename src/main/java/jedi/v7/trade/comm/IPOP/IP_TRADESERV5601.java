/*
 * Request data naming an account by numeric ID with a merchandise string, price, amount,
 * marginMoney figure and userComment string; the doubles are stored as given, with no rounding or
 * range check.
 */
package jedi.v7.trade.comm.IPOP;

public class IP_TRADESERV5601 extends TradeServIPFather {
	private static final long serialVersionUID = 1L;
	private long accountID;
	private String merchandise;
	private double price;
	private double amount;
	private double marginMoney;
	private String userComment;

	public void setAccountID(long accountID) {
		this.accountID = accountID;
	}

	public void setMerchandise(String merchandise) {
		this.merchandise = merchandise;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setMarginMoney(double marginMoney) {
		this.marginMoney = marginMoney;
	}

	public void setUserComment(String userComment) {
		this.userComment = userComment;
	}
}
