/*
 * Holds one row of the open position summary: the per-side lots, average prices, P/L, rollover and
 * commission, plus the net figures OpenPosSummaryBuilder derives from them. The builder fills
 * every field in createSummary, and OpenPosMarginCalculator may then replace the buy, sell and net
 * floating P/L. The comparator and the table read the values through the getters. The class does
 * no checks of its own, so keeping the totals consistent with the per-side values is up to whoever
 * sets them.
 */
package allone.ex01.client.frame.openpossummary;

public class OpenPosSummaryItem {
	private String instrument;

	/**
	 * 1 means net buy and 0 means net sell; when buy and sell lots are equal the builder sets 1.
	 */
	private int netBuySell;

	/**
	 * Absolute difference of buy and sell lots, so it is never negative; the direction is kept in
	 * netBuySell.
	 */
	private double netLots;

	private double netFloatPL;
	
	/**
	 * Sum of the buy and sell P/L as they stood in the builder, taken before applyMargin may
	 * replace them.
	 */
	private double floatSum;

	/**
	 * The sell average minus the buy average, times the smaller side's lots, times the amount per
	 * lot; it is 0 when either side is empty.
	 */
	private double netFixedPL;

	/**
	 * Average price of the larger side only; it is 0 when both sides hold equal lots.
	 */
	private double netPrice;

	private double totalRollover;

	private double totalCommission;

	private double buyLots;

	/**
	 * Lot-weighted average of the open prices, or 0 when the side has fewer than 0.0001 lots;
	 * sellAveragePrice follows the same rule.
	 */
	private double buyAveragePrice;
	
	private double buyProfitLoss;

	private double buyRollover;

	private double buyCommission;

	private double sellLots;
	
	private double sellAveragePrice;

	private double sellProfitLoss;

	private double sellRollover;

	private double sellCommission;

	/**
	 * Sum of the realized P/L over the trades of both sides.
	 */
	private double realizedPL;
	
	public String getInstrument() {
		return instrument;
	}

	public void setInstrument(String instrument) {
		this.instrument = instrument;
	}

	public int getNetBuySell() {
		return netBuySell;
	}

	public void setNetBuySell(int netBuySell) {
		this.netBuySell = netBuySell;
	}

	public double getNetLots() {
		return netLots;
	}

	public void setNetLots(double netLots) {
		this.netLots = netLots;
	}

	public double getNetFloatPL() {
		return netFloatPL;
	}

	public void setNetFloatPL(double netFloatPL) {
		this.netFloatPL = netFloatPL;
	}

	public double getNetFixedPL() {
		return netFixedPL;
	}

	public void setNetFixedPL(double netFixedPL) {
		this.netFixedPL = netFixedPL;
	}

	public double getNetPrice() {
		return netPrice;
	}

	public void setNetPrice(double netPrice) {
		this.netPrice = netPrice;
	}

	public double getTotalRollover() {
		return totalRollover;
	}

	public void setTotalRollover(double totalRollover) {
		this.totalRollover = totalRollover;
	}

	public double getTotalCommission() {
		return totalCommission;
	}

	public void setTotalCommission(double totalCommission) {
		this.totalCommission = totalCommission;
	}

	public double getBuyLots() {
		return buyLots;
	}

	public void setBuyLots(double buyLots) {
		this.buyLots = buyLots;
	}

	public double getBuyAveragePrice() {
		return buyAveragePrice;
	}

	public void setBuyAveragePrice(double buyAveragePrice) {
		this.buyAveragePrice = buyAveragePrice;
	}

	public double getBuyProfitLoss() {
		return buyProfitLoss;
	}

	public void setBuyProfitLoss(double buyProfitLoss) {
		this.buyProfitLoss = buyProfitLoss;
	}

	public double getBuyRollover() {
		return buyRollover;
	}

	public void setBuyRollover(double buyRollover) {
		this.buyRollover = buyRollover;
	}

	public double getBuyCommission() {
		return buyCommission;
	}

	public void setBuyCommission(double buyCommission) {
		this.buyCommission = buyCommission;
	}

	public double getSellLots() {
		return sellLots;
	}

	public void setSellLots(double sellLots) {
		this.sellLots = sellLots;
	}

	public double getSellAveragePrice() {
		return sellAveragePrice;
	}

	public void setSellAveragePrice(double sellAveragePrice) {
		this.sellAveragePrice = sellAveragePrice;
	}

	public double getSellProfitLoss() {
		return sellProfitLoss;
	}

	public void setSellProfitLoss(double sellProfitLoss) {
		this.sellProfitLoss = sellProfitLoss;
	}

	public double getSellRollover() {
		return sellRollover;
	}

	public void setSellRollover(double sellRollover) {
		this.sellRollover = sellRollover;
	}

	public double getSellCommission() {
		return sellCommission;
	}

	public void setSellCommission(double sellCommission) {
		this.sellCommission = sellCommission;
	}

	public double getFloatSum() {
		return floatSum;
	}

	public void setFloatSum(double floatSum) {
		this.floatSum = floatSum;
	}

	public double getRealizedPL() {
		return realizedPL;
	}

	public void setRealizedPL(double realizedPL) {
		this.realizedPL = realizedPL;
	}

}
