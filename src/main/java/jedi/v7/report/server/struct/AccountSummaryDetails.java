/*
 * Holds four double totals for one account: tradePL, commision, equity and margin2. They are set
 * and read through plain accessors, with no rounding.
 */
package jedi.v7.report.server.struct;

import java.io.Serializable;

/**
 * One account's summary row of the trade report.
 */
public class AccountSummaryDetails implements Serializable {
	private static final long serialVersionUID = 1L;
	private double tradePL;
	private double commision;
	private double equity;
	/**
	 * margin2 is stored as given, and this class does not derive it from equity or the other
	 * totals.
	 */
	private double margin2;

	public double getTradePL() {
		return tradePL;
	}

	public double getCommision() {
		return commision;
	}

	public double getEquity() {
		return equity;
	}

	public double getMargin2() {
		return margin2;
	}

	public void setTradePL(double tradePL) {
		this.tradePL = tradePL;
	}

	public void setCommision(double commision) {
		this.commision = commision;
	}

	public void setEquity(double equity) {
		this.equity = equity;
	}

	public void setMargin2(double margin2) {
		this.margin2 = margin2;
	}
}
