/*
 * Extends IPFather4QT with a single instrument string, which the accessors store and return
 * unchanged.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;

public class IP_QG7904 extends IPFather4QT
{
	private static final long serialVersionUID = -8918400051462129277L;

	/**
	 * Stays null until setInstrument is called, and the setter accepts any value.
	 */
	private String instrument;

	public String getInstrument()
	{
		return instrument;
	}

	public void setInstrument(String instrument)
	{
		this.instrument = instrument;
	}
}
