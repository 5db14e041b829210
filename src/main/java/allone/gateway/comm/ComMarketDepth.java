package allone.gateway.comm;

import java.io.Serializable;

/**
 * One price level of an instrument's market depth that a market gateway pushes.
 */
public class ComMarketDepth implements Serializable {
	private static final long serialVersionUID = 1L;
	private String instrument;
	private int side;
	private double price;

	public String getInstrument() {
		return instrument;
	}

	public void setInstrument(String instrument) {
		this.instrument = instrument;
	}

	public int getSide() {
		return side;
	}

	public void setSide(int side) {
		this.side = side;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}
}
