/*
 * Built from an IPFather4QT, it carries a LinkedList of quotes, assigned after construction.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;

import java.util.LinkedList;

public class OP_QG1903 extends OPFather4QT
{
	private static final long serialVersionUID = 8215999883076476600L;

	/**
	 * The list is shared with whoever set it, has no declared element type, and starts out null.
	 */
	private LinkedList quoteList;

	public OP_QG1903(IPFather4QT ip)
	{
		super(ip);
	}

	public LinkedList getQuoteList()
	{
		return quoteList;
	}

	public void setQuoteList(LinkedList quoteList)
	{
		this.quoteList = quoteList;
	}
}
