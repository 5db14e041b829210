/*
 * Holds one instrument's bid and ask gaps as signed doubles; the class applies neither gap itself,
 * and both stay 0 until set, which leaves a price unchanged when such a gap is added to it.
 */
package jedi.v7.comm.datastruct.DB;

/**
 * The gaps added to the bid and ask of one instrument.
 */
public class BatchRateGap extends BasicDBData {
	private static final long serialVersionUID = 1L;
	private String instrument;
	private double bidPriceGap;
	private double askPriceGap;

	public String getInstrument() {
		return instrument;
	}

	public void setInstrument(String instrument) {
		this.instrument = instrument;
	}

	public double getBidPriceGap() {
		return bidPriceGap;
	}

	public void setBidPriceGap(double bidPriceGap) {
		this.bidPriceGap = bidPriceGap;
	}

	public double getAskPriceGap() {
		return askPriceGap;
	}

	public void setAskPriceGap(double askPriceGap) {
		this.askPriceGap = askPriceGap;
	}
}
