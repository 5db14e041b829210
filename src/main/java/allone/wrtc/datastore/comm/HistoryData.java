/*
 * Base record of an instrument at a time, valid only with a non-null instrument and a positive
 * time; clone copies its fields shallowly.
 */
package allone.wrtc.datastore.comm;

/**
 * One record of history data of an instrument: a bar (CycleData) or a tick (TikData).
 */
public abstract class HistoryData implements QuoteInterface, Cloneable {
	private static final long serialVersionUID = 1L;

	private String instrument;
	private long dataTime;

	protected HistoryData(String instrument, long dataTime) {
		this.instrument = instrument;
		this.dataTime = dataTime;
	}

	public String getInstrument() {
		return instrument;
	}

	public long getDataTime() {
		return dataTime;
	}

	public void setDataTime(long dataTime) {
		this.dataTime = dataTime;
	}

	public boolean isValid() {
		return instrument != null && dataTime > 0;
	}

	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// The class implements Cloneable, so this catch cannot run; InternalError is only a
			// guard for the checked exception.
			throw new InternalError(e.toString());
		}
	}
}
