/*
 * Request carrying one condition1 string with an int searchType1; an unset searchType1 goes out as
 * 0 and an unset condition1 as null.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;

public class IP_QG1010 extends IPFather4QT
{
	private static final long serialVersionUID = -4766062535698814920L;

	private String condition1;
	private int searchType1;

	public String getCondition1()
	{
		return condition1;
	}

	public void setCondition1(String condition1)
	{
		this.condition1 = condition1;
	}

	public int getSearchType1()
	{
		return searchType1;
	}

	public void setSearchType1(int searchType1)
	{
		this.searchType1 = searchType1;
	}
}
