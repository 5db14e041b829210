/*
 * Identifies a data series by instrument, cycle and side; equals compares all three fields and the
 * hash uses the key string, so holders clone instances to keep their keys unchanged.
 */
package allone.wrtc.datastore.comm;

/**
 * Kind of history data: instrument, data cycle (300 tick, 301 1m ... 317 time-share) and side
 * (bid or ask). getKey is the key of every store map.
 */
public class HistoryDataType implements QuoteInterface, Cloneable {
	private static final long serialVersionUID = 1L;

	public static final int TIK_CYCLE = 300;

	private String instrument;
	private int dataCycle;
	private boolean bid;

	public HistoryDataType(String instrument, int dataCycle, boolean bid) {
		this.instrument = instrument;
		this.dataCycle = dataCycle;
		this.bid = bid;
	}

	public String getInstrument() {
		return instrument;
	}

	public int getDataCycle() {
		return dataCycle;
	}

	public boolean isBid() {
		return bid;
	}

	public boolean isTik() {
		return dataCycle == TIK_CYCLE;
	}

	public String getKey() {
		// Example: instrument X1, cycle 300, bid gives "X1_300_B"; the ask side of the same gives
		// "X1_300_A".
		return instrument + "_" + dataCycle + "_" + (bid ? "B" : "A");
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof HistoryDataType))
			return false;
		HistoryDataType other = (HistoryDataType) obj;
		return dataCycle == other.dataCycle && bid == other.bid
				&& (instrument == null ? other.instrument == null : instrument.equals(other.instrument));
	}

	public int hashCode() {
		// Equal types build equal keys, so this agrees with equals; a null instrument and the
		// instrument "null" share a key and hash but are not equal.
		return getKey().hashCode();
	}

	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	public String toString() {
		return getKey();
	}
}
