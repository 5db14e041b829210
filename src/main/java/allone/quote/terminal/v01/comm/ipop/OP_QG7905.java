/*
 * Built from an IPFather4QT, it carries an array of QuoteData from jedi.v7.quote.common, set after
 * construction.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;

import jedi.v7.quote.common.QuoteData;

public class OP_QG7905 extends OPFather4QT
{
	private static final long serialVersionUID = 1011515104058870247L;

	/**
	 * Null until setQuoteVec runs; the array is shared with the caller.
	 */
	private QuoteData[] quoteVec;

	public OP_QG7905(IPFather4QT ip)
	{
		super(ip);
	}

	public QuoteData[] getQuoteVec()
	{
		return quoteVec;
	}

	public void setQuoteVec(QuoteData[] quoteVec)
	{
		this.quoteVec = quoteVec;
	}
}
