/*
 * Wraps an IP_QG3028 in an IPFather4Dealer, adding the inherited function id and level around it.
 */
package allone.quote.terminal.v01.dealer.comm.ipop;

import allone.quote.terminal.v01.comm.ipop.IP_QG3028;
import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;

public class IP_DealerServ3028 extends IPFather4Dealer
{
	private static final long serialVersionUID = 2666638672180114417L;

	private IP_QG3028 ip;

	public IP_QG3028 getIp()
	{
		return ip;
	}

	public void setIp(IP_QG3028 ip)
	{
		this.ip = ip;
	}
}
