/*
 * Request giving one instrument and a bid as a double; IP_QG3902 has the same two fields and
 * differs only in its _ID.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;

public class IP_QG3002 extends IPFather4QT
{
	private static final long serialVersionUID = 2714833274686023508L;

	private double bid;
	private String instrument;

	public double getBid()
	{
		return bid;
	}

	public void setBid(double bid)
	{
		this.bid = bid;
	}

	public String getInstrument()
	{
		return instrument;
	}

	public void setInstrument(String instrument)
	{
		this.instrument = instrument;
	}
}
