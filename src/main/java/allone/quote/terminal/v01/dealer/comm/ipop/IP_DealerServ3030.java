/*
 * Wraps an IP_QG3030 so it can travel as an IPFather4Dealer, with functionId and functionLevel
 * beside it.
 */
package allone.quote.terminal.v01.dealer.comm.ipop;

import allone.quote.terminal.v01.comm.ipop.IP_QG3030;
import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;

public class IP_DealerServ3030 extends IPFather4Dealer
{
	private static final long serialVersionUID = 801920252036445375L;

	private IP_QG3030 ip;

	public IP_QG3030 getIp()
	{
		return ip;
	}

	public void setIp(IP_QG3030 ip)
	{
		this.ip = ip;
	}
}
