/*
 * Holds one bar in mutable fields filled by setters after construction; prices arrive as doubles
 * but are kept as floats, volume and amount are truncated to longs, and isValid rejects the bar
 * until all four prices are above zero.
 */
package allone.wrtc.datastore.comm;

/**
 * One bar (open, high, low, close, volume) of a cycle.
 */
public class CycleData extends HistoryData {
	private static final long serialVersionUID = 1L;

	private String quoteDay;
	private double yclosePrice;
	/**
	 * Stored as float, so setOpenPrice(1.23456789) reads back about 1.2345679; a getter may differ
	 * slightly from the value set.
	 */
	private float openPrice;
	private float highPrice;
	private float lowPrice;
	private float closePrice;
	private long volume;
	private long amount;
	private boolean newData;

	public CycleData(String instrument, long dataTime, String quoteDay, double yclosePrice) {
		super(instrument, dataTime);
		this.quoteDay = quoteDay;
		this.yclosePrice = yclosePrice;
	}

	public String getQuoteDay() {
		return quoteDay;
	}

	public void setQuoteDay(String quoteDay) {
		this.quoteDay = quoteDay;
	}

	public double getYclosePrice() {
		return yclosePrice;
	}

	public float getOpenPrice() {
		return openPrice;
	}

	public void setOpenPrice(double openPrice) {
		this.openPrice = (float) openPrice;
	}

	public float getHighPrice() {
		return highPrice;
	}

	public void setHighPrice(double highPrice) {
		this.highPrice = (float) highPrice;
	}

	public float getLowPrice() {
		return lowPrice;
	}

	public void setLowPrice(double lowPrice) {
		this.lowPrice = (float) lowPrice;
	}

	public float getClosePrice() {
		return closePrice;
	}

	public void setClosePrice(double closePrice) {
		this.closePrice = (float) closePrice;
	}

	public long getVolume() {
		return volume;
	}

	/**
	 * The cast truncates toward zero, so 12.9 becomes 12, and a value beyond the long range clamps
	 * to Long.MAX_VALUE or Long.MIN_VALUE.
	 */
	public void setVolume(double volume) {
		this.volume = (long) volume;
	}

	public long getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = (long) amount;
	}

	public boolean isNewData() {
		return newData;
	}

	public void setNewData(boolean newData) {
		this.newData = newData;
	}

	/**
	 * Volume, amount and the previous close are not checked, so a bar with zero volume is still
	 * valid.
	 */
	public boolean isValid() {
		return super.isValid() && openPrice > 0 && highPrice > 0 && lowPrice > 0 && closePrice > 0;
	}

	public String toString() {
		return getInstrument() + "," + getDataTime() + "," + quoteDay + ",O=" + openPrice + ",H=" + highPrice
				+ ",L=" + lowPrice + ",C=" + closePrice + ",V=" + volume;
	}
}
