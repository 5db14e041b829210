/*
 * One tick of an instrument stored as HistoryData. The constructor fixes the code, time and price,
 * and bid, ask and volume are set afterwards; toString prints all three prices.
 */
package allone.wrtc.datastore.comm;

/**
 * One tick: the bid and ask of a quote at its time.
 */
public class TikData extends HistoryData {
	private static final long serialVersionUID = 1L;

	/**
	 * No getter returns price; only toString reads it.
	 */
	private double price;
	private double bid;
	private double ask;
	private long volume;

	public TikData(String instrument, long dataTime, double price) {
		super(instrument, dataTime);
		this.price = price;
	}

	public double getBid() {
		return bid;
	}

	public void setBid(double bid) {
		this.bid = bid;
	}

	public double getAsk() {
		return ask;
	}

	public void setAsk(double ask) {
		this.ask = ask;
	}

	public long getVolume() {
		return volume;
	}

	public void setVolume(long volume) {
		this.volume = volume;
	}

	public String toString() {
		return getInstrument() + "," + getDataTime() + ",B=" + bid + ",A=" + ask + ",P=" + price;
	}
}
