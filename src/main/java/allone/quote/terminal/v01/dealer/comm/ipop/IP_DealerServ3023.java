/*
 * Wraps an IP_QG3023 so it can travel as an IPFather4Dealer together with functionId and
 * functionLevel.
 */
package allone.quote.terminal.v01.dealer.comm.ipop;

import allone.quote.terminal.v01.comm.ipop.IP_QG3023;
import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;

public class IP_DealerServ3023 extends IPFather4Dealer
{
	private static final long serialVersionUID = 1335275307274344398L;

	private IP_QG3023 ip;

	public IP_QG3023 getIp()
	{
		return ip;
	}

	public void setIp(IP_QG3023 ip)
	{
		this.ip = ip;
	}
}
