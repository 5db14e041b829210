/*
 * Wraps an IP_QG3911 in an IPFather4Dealer, so it travels with the inherited functionId and
 * functionLevel.
 */
package allone.quote.terminal.v01.dealer.comm.ipop;

import allone.quote.terminal.v01.comm.ipop.IP_QG3911;
import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;

public class IP_DealerServ3911 extends IPFather4Dealer
{
	private static final long serialVersionUID = 7006693022730885672L;

	private IP_QG3911 ip;

	public IP_QG3911 getIp()
	{
		return ip;
	}

	public void setIp(IP_QG3911 ip)
	{
		this.ip = ip;
	}
}
