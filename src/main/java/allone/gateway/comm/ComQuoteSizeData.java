package allone.gateway.comm;

import java.io.Serializable;

/**
 * The amount available at an instrument's price of one type, pushed by a market gateway.
 */
public class ComQuoteSizeData implements Serializable {
	private static final long serialVersionUID = 1L;
	private String instrument;
	private String priceType;
	private double ammount;

	public String getInstrument() {
		return instrument;
	}

	public void setInstrument(String instrument) {
		this.instrument = instrument;
	}

	public String getPriceType() {
		return priceType;
	}

	public void setPriceType(String priceType) {
		this.priceType = priceType;
	}

	public double getAmmount() {
		return ammount;
	}

	public void setAmmount(double ammount) {
		this.ammount = ammount;
	}
}
