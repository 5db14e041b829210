package jedi.v7.client.station.api.thirdpart.plug.structs;

import unnamed.LoginActionSource;

/**
 * An instrument as the plug-ins see it: its name, its two currencies and its decimal digits.
 */
public class Util_Instrument implements LoginActionSource {
	private String instrument;
	private String cur1;
	private String cur2;
	private int digits;

	public String getInstrument() {
		return instrument;
	}

	public void setInstrument(String instrument) {
		this.instrument = instrument;
	}

	public String getCur1() {
		return cur1;
	}

	public void setCur1(String cur1) {
		this.cur1 = cur1;
	}

	public String getCur2() {
		return cur2;
	}

	public void setCur2(String cur2) {
		this.cur2 = cur2;
	}

	public int getDigits() {
		return digits;
	}

	public void setDigits(int digits) {
		this.digits = digits;
	}
}
