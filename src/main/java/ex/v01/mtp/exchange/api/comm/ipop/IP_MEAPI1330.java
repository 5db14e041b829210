/*
 * Holds one IPFather4EX reference inside an IPFather4MEAPI input. getIp returns null until setIp
 * is called.
 */
package ex.v01.mtp.exchange.api.comm.ipop;

import ex.v01.exchange.comm.IPFather4EX;
import ex.v01.mtp.exchange.api.comm.IPFather4MEAPI;

public class IP_MEAPI1330 extends IPFather4MEAPI{
	private static final long serialVersionUID = -9117793746800850561L;
	private IPFather4EX ip;

	public IPFather4EX getIp(){ return ip;}

	public void setIp(IPFather4EX ip) {
		this.ip = ip;
	}
	
}
