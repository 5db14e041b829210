/*
 * Wraps an IP_QG3112 in an IPFather4Dealer together with the base class's function fields.
 */
package allone.quote.terminal.v01.dealer.comm.ipop;

import allone.quote.terminal.v01.comm.ipop.IP_QG3112;
import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;

public class IP_DealerServ3112 extends IPFather4Dealer
{
	private static final long serialVersionUID = -4389575724874388252L;

	private IP_QG3112 ip;

	public IP_QG3112 getIp()
	{
		return ip;
	}

	public void setIp(IP_QG3112 ip)
	{
		this.ip = ip;
	}
}
