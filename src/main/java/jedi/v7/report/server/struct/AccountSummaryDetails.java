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
}
