package jedi.v7.trade.service.doc.instrument;

/**
 * A price spread to add for one instrument, already in price units.
 */
public class SpreadInfo {
	private String instrument;
	private double spread;

	public String getInstrument() {
		return instrument;
	}

	public void setInstrument(String instrument) {
		this.instrument = instrument;
	}

	public double getSpread() {
		return spread;
	}

	public void setSpread(double spread) {
		this.spread = spread;
	}
}
