/*
 * Holds running totals for one instrument, with the buy side and the sell side kept apart.
 * OpenPosSummaryBuilder adds each trade into the matching side and later turns the totals into an
 * OpenPosSummaryItem. Every numeric field starts at 0 and changes only through get-then-set
 * additions made in the builder.
 */
package allone.ex01.client.frame.openpossummary;

/**
 * 同一品种按买卖方向分别累加的成交数据：
 * 单边的持仓手数、持仓金额、浮动盈亏、累计隔夜息、累计手续费、已实现盈亏
 */
class OpenPosAccumulator {
	/**
	 * Key under which the builder stores this accumulator in its map; it is set once, when the
	 * accumulator is created for the first trade of that instrument.
	 */
	private String instrument;
	
	private double buyLots;
	
	/**
	 * Sum of lots times open price over the buy trades, so buyValue / buyLots gives the
	 * lot-weighted average buy price; for example 2 lots at 1.10 plus 1 lot at 1.13 gives 3.33 / 3
	 * = 1.11.
	 */
	private double buyValue;
	
	/**
	 * Sum of each buy trade's own floating P/L; it stays the buy P/L shown only if the snapshot
	 * recalculation in OpenPosMarginCalculator does not succeed.
	 */
	private double buyFloatPL;
	
	private double buyRollover;

	private double buyCommission;
	
	private double buyRealizedPL;
	
	private double sellLots;
	
	/**
	 * Same lots-times-price sum for sell trades, divided by sellLots to give the sell average.
	 */
	private double sellValue;
	
	private double sellFloatPL;
	
	private double sellRollover;

	private double sellCommission;

	private double sellRealizedPL;

	public String getInstrument() {
		return instrument;
	}

	public void setInstrument(String instrument) {
		this.instrument = instrument;
	}

	public double getBuyLots() {
		return buyLots;
	}

	public void setBuyLots(double buyLots) {
		this.buyLots = buyLots;
	}

	public double getBuyValue() {
		return buyValue;
	}

	public void setBuyValue(double buyValue) {
		this.buyValue = buyValue;
	}

	public double getBuyFloatPL() {
		return buyFloatPL;
	}

	public void setBuyFloatPL(double buyFloatPL) {
		this.buyFloatPL = buyFloatPL;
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

	public double getSellValue() {
		return sellValue;
	}

	public void setSellValue(double sellValue) {
		this.sellValue = sellValue;
	}

	public double getSellFloatPL() {
		return sellFloatPL;
	}

	public void setSellFloatPL(double sellFloatPL) {
		this.sellFloatPL = sellFloatPL;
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

	public double getBuyRealizedPL() {
		return buyRealizedPL;
	}

	public void setBuyRealizedPL(double buyRealizedPL) {
		this.buyRealizedPL = buyRealizedPL;
	}

	public double getSellRealizedPL() {
		return sellRealizedPL;
	}

	public void setSellRealizedPL(double sellRealizedPL) {
		this.sellRealizedPL = sellRealizedPL;
	}
	
	
}
