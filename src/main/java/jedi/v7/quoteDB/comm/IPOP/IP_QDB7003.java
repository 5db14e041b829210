/*
 * Request message carrying an instrument, a cycle code, a long index, an allReplace flag and a
 * begin time, on top of QuoteDBIPFather's fields. Until they are set, the numbers are zero, the
 * flag is false and the instrument is null, by Java field defaults. The fields are package-private
 * as well as exposed through accessors.
 */
package jedi.v7.quoteDB.comm.IPOP;

public class IP_QDB7003 extends QuoteDBIPFather {
	private static final long serialVersionUID = 155224772618512922L;
	String Instrument;
	int Cycle;
	long Index;
	boolean allReplace;
	long beginTime;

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

	public long getIndex() {
		return Index;
	}

	public void setIndex(long index) {
		Index = index;
	}

	public boolean isAllReplace() {
		return allReplace;
	}

	public void setAllReplace(boolean allReplace) {
		this.allReplace = allReplace;
	}

	public long getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(long beginTime) {
		this.beginTime = beginTime;
	}

}
