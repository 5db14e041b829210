/*
 * Extends IPFather4Dealer with an instrument string and a double price, both set through plain
 * accessors.
 */
package allone.quote.terminal.v01.dealer.comm.ipop;

import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;

public class IP_DealerServ3002 extends IPFather4Dealer
{
	private static final long serialVersionUID = 5099061365472000987L;

	private String instrument;
	/**
	 * Defaults to 0.0 when never set, so an unset price cannot be told apart from an explicit
	 * zero.
	 */
	private double price;

	public String getInstrument()
	{
		return instrument;
	}

	public void setInstrument(String instrument)
	{
		this.instrument = instrument;
	}

	public double getPrice()
	{
		return price;
	}

	public void setPrice(double price)
	{
		this.price = price;
	}
}
