/*
 * Holds one inst node of the instrument XML: a pair name mapped to one or more instrument names,
 * plus a price adjustment.
 */
package unnamed;

import allone.xml.parser.XMLNode;

public class InstrumentConfig {
	private String pairName;
	private String[] instruments;
	private double priceAdjust;

	public double getPriceAdjust() {
		return priceAdjust;
	}
	public String getPairName() {
		return pairName;
	}
	public String[] getInstruments() {
		return instruments;
	}
	public void parse(XMLNode inode) {
		String instrument = inode.getPro("INSTRUMENT");
		// INSTRUMENT must be present, since split is called on it; "A;B" yields two instruments.
		this.instruments = instrument.split(";");
		this.pairName = inode.getPro("PAIRNAME");
		this.priceAdjust = inode.getProDouble("PRICEADJUST");
	}
}
