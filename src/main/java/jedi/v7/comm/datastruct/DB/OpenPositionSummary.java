/*
 * Holds, for one instrument name, the buy side and the sell side as three doubles each: amount,
 * average price and PL. The setters store values unchanged, so nothing here recomputes an average
 * or a PL when an amount changes.
 */
package jedi.v7.comm.datastruct.DB;

/**
 * The open positions of one instrument added up per side.
 */
public class OpenPositionSummary extends BasicDBData {
	private static final long serialVersionUID = 1L;
	private String instrument;
	private double buyAmmount;
	/**
	 * Only stored, never derived here; if buyAmmount is set to 0, this field still keeps whatever
	 * was set last.
	 */
	private double buyAvePrice;
	private double buyPL;
	private double sellAmmount;
	private double sellAvePrice;
	private double sellPL;

	public String getInstrument() {
		return instrument;
	}

	public void setInstrument(String instrument) {
		this.instrument = instrument;
	}

	public double getBuyAmmount() {
		return buyAmmount;
	}

	public void setBuyAmmount(double buyAmmount) {
		this.buyAmmount = buyAmmount;
	}

	public double getBuyAvePrice() {
		return buyAvePrice;
	}

	public void setBuyAvePrice(double buyAvePrice) {
		this.buyAvePrice = buyAvePrice;
	}

	public double getBuyPL() {
		return buyPL;
	}

	public void setBuyPL(double buyPL) {
		this.buyPL = buyPL;
	}

	public double getSellAmmount() {
		return sellAmmount;
	}

	public void setSellAmmount(double sellAmmount) {
		this.sellAmmount = sellAmmount;
	}

	public double getSellAvePrice() {
		return sellAvePrice;
	}

	public void setSellAvePrice(double sellAvePrice) {
		this.sellAvePrice = sellAvePrice;
	}

	public double getSellPL() {
		return sellPL;
	}

	public void setSellPL(double sellPL) {
		this.sellPL = sellPL;
	}
}
