/*
 * Wraps an IP_QG3025 inside an IPFather4Dealer, together with the base class's functionId and
 * functionLevel.
 */
package allone.quote.terminal.v01.dealer.comm.ipop;

import allone.quote.terminal.v01.comm.ipop.IP_QG3025;
import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;

public class IP_DealerServ3025 extends IPFather4Dealer
{
	private static final long serialVersionUID = 2336818065246677549L;

	private IP_QG3025 ip;

	public IP_QG3025 getIp()
	{
		return ip;
	}

	public void setIp(IP_QG3025 ip)
	{
		this.ip = ip;
	}
}
