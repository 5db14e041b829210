/*
 * An IPFather4MEAPI input that wraps one IP_EX4MTP3333 from the exchange server client package.
 * The field is null until setIp stores a reference.
 */
package ex.v01.mtp.exchange.api.comm.ipop;

import ex.v01.exchange.server.mtp.client.ipop.IP_EX4MTP3333;
import ex.v01.mtp.exchange.api.comm.IPFather4MEAPI;

public class IP_MEAPI3333 extends IPFather4MEAPI{	
	private static final long serialVersionUID = -2220593530733515512L;
	private IP_EX4MTP3333 ip;

	public IP_EX4MTP3333 getIp() {
		return ip;
	}

	public void setIp(IP_EX4MTP3333 ip) {
		this.ip = ip;
	}

}
