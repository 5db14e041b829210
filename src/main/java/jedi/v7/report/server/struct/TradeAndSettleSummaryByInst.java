package jedi.v7.report.server.struct;

import java.io.Serializable;

/**
 * Per-instrument summary row of the trade and settle report.
 */
public class TradeAndSettleSummaryByInst implements Serializable {
	private static final long serialVersionUID = 1L;
	private double settleBuyLots;
	private double settleSellLots;

	public double getSettleBuyLots() {
		return settleBuyLots;
	}

	public double getSettleSellLots() {
		return settleSellLots;
	}
}
