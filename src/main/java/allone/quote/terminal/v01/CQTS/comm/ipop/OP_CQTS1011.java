/*
 * Reply carrying a QuoteData array. The array stays null until the setter stores a reference.
 */
package allone.quote.terminal.v01.CQTS.comm.ipop;

import jedi.v7.quote.common.QuoteData;

public class OP_CQTS1011 extends CQTSOPFather
{
	private static final long serialVersionUID = 678926393589477571L;
	private QuoteData[] quoteVec = null;

	public QuoteData[] getQuoteVec()
	{
		return quoteVec;
	}

	public void setQuoteVec(QuoteData[] quoteVec)
	{
		this.quoteVec = quoteVec;
	}

	public OP_CQTS1011(IP_CQTS1011 ipCQTS1011)
	{
		super(ipCQTS1011);
	}
}
