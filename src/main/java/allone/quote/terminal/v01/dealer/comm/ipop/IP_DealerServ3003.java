/*
 * Extends IPFather4Dealer with a hashId string, an instrument string, and a boolean accept, each
 * set independently.
 */
package allone.quote.terminal.v01.dealer.comm.ipop;

import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;

public class IP_DealerServ3003 extends IPFather4Dealer
{
	private static final long serialVersionUID = -8980141372653081454L;

	private String hashId;
	private String instrument;
	/**
	 * Defaults to false, so a message whose setAccept was never called looks the same as one set
	 * to false.
	 */
	private boolean accept;

	public String getHashId()
	{
		return hashId;
	}

	public void setHashId(String hashId)
	{
		this.hashId = hashId;
	}

	public String getInstrument()
	{
		return instrument;
	}

	public void setInstrument(String instrument)
	{
		this.instrument = instrument;
	}

	public boolean isAccept()
	{
		return accept;
	}

	public void setAccept(boolean accept)
	{
		this.accept = accept;
	}
}
