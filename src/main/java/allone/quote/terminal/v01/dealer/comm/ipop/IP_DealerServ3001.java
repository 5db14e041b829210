/*
 * Wraps an IP_QG3001 inside an IPFather4Dealer, so the inner object travels together with the
 * functionId and functionLevel fields that the base class adds.
 */
package allone.quote.terminal.v01.dealer.comm.ipop;

import allone.quote.terminal.v01.comm.ipop.IP_QG3001;
import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;

public class IP_DealerServ3001 extends IPFather4Dealer
{
	private static final long serialVersionUID = -4167981342732884044L;

	private IP_QG3001 ip;

	public IP_QG3001 getIp()
	{
		return ip;
	}

	public void setIp(IP_QG3001 ip)
	{
		this.ip = ip;
	}
}
