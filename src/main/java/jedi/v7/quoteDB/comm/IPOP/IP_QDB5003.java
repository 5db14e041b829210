/*
 * Request message carrying an instrument, a cycle code, and a from time and an end time as longs,
 * on top of QuoteDBIPFather's fields. The fields are package-private, so classes in this package
 * can also set them directly.
 */
package jedi.v7.quoteDB.comm.IPOP;

public class IP_QDB5003 extends QuoteDBIPFather {
	private static final long serialVersionUID = -1953208531796613913L;
	String Instrument;
	int Cycle;
	long FromTime;
	long EndTime;

	public String getInstrument() {
		return Instrument;
	}

	public void setInstrument(String instrument) {
		Instrument = instrument;
	}

	public int getCycle() {
		return Cycle;
	}

	public void setCycle(int cycle) {
		Cycle = cycle;
	}

	public long getFromTime() {
		return FromTime;
	}

	public void setFromTime(long fromTime) {
		FromTime = fromTime;
	}

	public long getEndTime() {
		return EndTime;
	}

	public void setEndTime(long endTime) {
		EndTime = endTime;
	}

}
