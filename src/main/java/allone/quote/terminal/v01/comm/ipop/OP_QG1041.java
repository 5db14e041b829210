/*
 * Built from an IPFather4QT, it carries an array of trade id strings, set after construction.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;

public class OP_QG1041 extends OPFather4QT
{
	private static final long serialVersionUID = 2059135590987013814L;

	/**
	 * Null until setTradeIds runs; the array is shared with the caller, not copied.
	 */
	private String[] tradeIds;

	public OP_QG1041(IPFather4QT ip)
	{
		super(ip);
	}

	public String[] getTradeIds()
	{
		return tradeIds;
	}

	public void setTradeIds(String[] tradeIds)
	{
		this.tradeIds = tradeIds;
	}
}
