/*
 * Holds an instrument type name with two int flags, each behind a getter and a setter that store
 * values unchanged. isStickedWithSystem and isClosed accept any int, and a new object has both at
 * 0.
 */
package jedi.v7.comm.datastruct.DB;

/**
 * One type of instrument, and whether its market is closed.
 */
public class InstrumentType extends BasicDBData {
	private static final long serialVersionUID = 1L;
	private String instrumentType;
	private int isStickedWithSystem;
	private int isClosed;

	public String getInstrumentType() {
		return instrumentType;
	}

	public void setInstrumentType(String instrumentType) {
		this.instrumentType = instrumentType;
	}

	public int getIsStickedWithSystem() {
		return isStickedWithSystem;
	}

	public void setIsStickedWithSystem(int isStickedWithSystem) {
		this.isStickedWithSystem = isStickedWithSystem;
	}

	public int getIsClosed() {
		return isClosed;
	}

	public void setIsClosed(int isClosed) {
		this.isClosed = isClosed;
	}
}
