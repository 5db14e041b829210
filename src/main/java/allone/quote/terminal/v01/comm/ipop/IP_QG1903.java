/*
 * Request carrying a raw Vector of instruments, an int searchType and a sourceName; IP_QG1902 has
 * the same fields and differs only in its _ID.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;

import java.util.Vector;

public class IP_QG1903 extends IPFather4QT
{
	private static final long serialVersionUID = 3983848624599091573L;

	/**
	 * The Vector is kept by reference, so changes made after setInstruments show up in the
	 * request.
	 */
	private Vector instruments;
	private int searchType;
	private String sourceName;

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

	public String getSourceName()
	{
		return sourceName;
	}

	public void setSourceName(String sourceName)
	{
		this.sourceName = sourceName;
	}
}
