/*
 * Extends IPFather4Dealer with a firstLogin boolean and a clientGuid string, both set through
 * plain accessors.
 */
package allone.quote.terminal.v01.dealer.comm.ipop;

import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;

public class IP_DealerServ5001 extends IPFather4Dealer
{
	private static final long serialVersionUID = 1700738312440867880L;

	/**
	 * Defaults to false, so leaving it unset reads the same as an explicit false.
	 */
	private boolean firstLogin;
	private String clientGuid;

	public boolean isFirstLogin()
	{
		return firstLogin;
	}

	public void setFirstLogin(boolean firstLogin)
	{
		this.firstLogin = firstLogin;
	}

	public String getClientGuid()
	{
		return clientGuid;
	}

	public void setClientGuid(String clientGuid)
	{
		this.clientGuid = clientGuid;
	}
}
