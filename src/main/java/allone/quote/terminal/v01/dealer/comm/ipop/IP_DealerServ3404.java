/*
 * Extends IPFather4Dealer with a single sid string, which stays null until setSid is called.
 */
package allone.quote.terminal.v01.dealer.comm.ipop;

import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;

public class IP_DealerServ3404 extends IPFather4Dealer
{
	private static final long serialVersionUID = 6538383652953023185L;

	private String sid;

	public String getSid()
	{
		return sid;
	}

	public void setSid(String sid)
	{
		this.sid = sid;
	}
}
