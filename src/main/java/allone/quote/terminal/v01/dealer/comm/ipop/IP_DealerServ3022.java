/*
 * Wraps an IP_QG3022 inside an IPFather4Dealer, adding the base class's function fields around it.
 */
package allone.quote.terminal.v01.dealer.comm.ipop;

import allone.quote.terminal.v01.comm.ipop.IP_QG3022;
import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;

public class IP_DealerServ3022 extends IPFather4Dealer
{
	private static final long serialVersionUID = 1863748148413303941L;

	private IP_QG3022 ip;

	public IP_QG3022 getIp()
	{
		return ip;
	}

	public void setIp(IP_QG3022 ip)
	{
		this.ip = ip;
	}
}
