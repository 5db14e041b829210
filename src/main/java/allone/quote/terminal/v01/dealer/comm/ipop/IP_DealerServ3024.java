/*
 * Wraps an IP_QG3024 in an IPFather4Dealer, so it travels alongside the inherited function id and
 * level.
 */
package allone.quote.terminal.v01.dealer.comm.ipop;

import allone.quote.terminal.v01.comm.ipop.IP_QG3024;
import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;

public class IP_DealerServ3024 extends IPFather4Dealer
{
	private static final long serialVersionUID = -2704681067866185882L;

	private IP_QG3024 ip;

	public IP_QG3024 getIp()
	{
		return ip;
	}

	public void setIp(IP_QG3024 ip)
	{
		this.ip = ip;
	}
}
