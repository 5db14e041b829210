/*
 * Request naming a single instrument; an unset instrument goes out as null, and _ID becomes
 * QG3904.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;

public class IP_QG3904 extends IPFather4QT
{
	private static final long serialVersionUID = -6427466768763496602L;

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
