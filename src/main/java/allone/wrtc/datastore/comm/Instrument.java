/*
 * Holds an instrument's code and two digit counts as a serializable value that does not change
 * after construction. equals compares all three fields, hashCode uses only the code, and toString
 * returns just the code.
 */
package allone.wrtc.datastore.comm;

/**
 * An instrument the chart knows: its code and the digits of its prices.
 */
public class Instrument implements QuoteInterface, Cloneable {
	private static final long serialVersionUID = 1L;

	private String instrument;
	private int digit;
	private int extraDigit;

	public Instrument(String instrument, int digit, int extraDigit) {
		this.instrument = instrument;
		this.digit = digit;
		this.extraDigit = extraDigit;
	}

	public String getInstrument() {
		return instrument;
	}

	public int getDigit() {
		return digit;
	}

	public int getExtraDigit() {
		return extraDigit;
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof Instrument))
			return false;
		Instrument other = (Instrument) obj;
		// The same code with different digit counts is unequal, and a null code matches only
		// another null code.
		return digit == other.digit && extraDigit == other.extraDigit
				&& (instrument == null ? other.instrument == null : instrument.equals(other.instrument));
	}

	public int hashCode() {
		// Equal instances share their code, so hashing the code alone stays consistent with
		// equals; a null code hashes to 0.
		return instrument == null ? 0 : instrument.hashCode();
	}

	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	public String toString() {
		return instrument;
	}
}
