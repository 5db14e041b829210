package jedi.v7.trade.service.doc.instrument;

/**
 * The overnight interest of one lot of an instrument, for each side.
 */
public class Rollover {
	private String instrument;
	private double buyInterestPerLot;
	private double sellInterestPerLot;

	public void setInstrument(String instrument) {
		this.instrument = instrument;
	}

	public void setBuyInterestPerLot(double buyInterestPerLot) {
		this.buyInterestPerLot = buyInterestPerLot;
	}

	public void setSellInterestPerLot(double sellInterestPerLot) {
		this.sellInterestPerLot = sellInterestPerLot;
	}
}
