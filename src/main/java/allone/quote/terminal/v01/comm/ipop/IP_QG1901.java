/*
 * Request carrying a raw Vector of instruments and an int searchType. The element type is not
 * checked at compile time, and the Vector is kept by reference, not copied.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;

import java.util.Vector;

public class IP_QG1901 extends IPFather4QT
{
	private static final long serialVersionUID = -8401265890229588324L;

	private Vector instruments;
	private int searchType;

	public Vector getInstruments()
	{
		return instruments;
	}

	public void setInstruments(Vector instruments)
	{
		this.instruments = instruments;
	}

	public int getSearchType()
	{
		return searchType;
	}

	public void setSearchType(int searchType)
	{
		this.searchType = searchType;
	}
}
