/*
 * Wraps an IP_QG3021 in an IPFather4Dealer, so it travels alongside the base class's functionId
 * and functionLevel.
 */
package allone.quote.terminal.v01.dealer.comm.ipop;

import allone.quote.terminal.v01.comm.ipop.IP_QG3021;
import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;

public class IP_DealerServ3021 extends IPFather4Dealer
{
	private static final long serialVersionUID = 5533340109726101099L;

	private IP_QG3021 ip;

	public IP_QG3021 getIp()
	{
		return ip;
	}

	public void setIp(IP_QG3021 ip)
	{
		this.ip = ip;
	}
}
