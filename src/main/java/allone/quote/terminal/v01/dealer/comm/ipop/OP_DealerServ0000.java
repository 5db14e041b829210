/*
 * Dealer output message built from its input message, adding a split flag, a split maximum and a
 * trade id, each set and read through plain accessors.
 */
package allone.quote.terminal.v01.dealer.comm.ipop;

import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.OPFather4Dealer;

public class OP_DealerServ0000 extends OPFather4Dealer
{

	private static final long serialVersionUID = 5249768188758137449L;
	/**
	 * All three fields keep Java defaults, false, 0 and null, until they are set.
	 */
	private boolean isSplit;
	private int maxSplit;
	private String tradeID;
	
	public OP_DealerServ0000(IPFather4Dealer ip)
	{
		super(ip);
	}
	public boolean isSplit()
	{
		return isSplit;
	}
	public void setSplit(boolean isSplit)
	{
		this.isSplit = isSplit;
	}
	public int getMaxSplit()
	{
		return maxSplit;
	}
	public void setMaxSplit(int maxSplit)
	{
		this.maxSplit = maxSplit;
	}
	public String getTradeID()
	{
		return tradeID;
	}
	public void setTradeID(String tradeID)
	{
		this.tradeID = tradeID;
	}
	
	
}
