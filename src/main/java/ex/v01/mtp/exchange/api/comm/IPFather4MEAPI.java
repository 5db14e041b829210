/*
 * An empty IPFather subclass that the IP_MEAPI input classes extend.
 */
package ex.v01.mtp.exchange.api.comm;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IPFather4MEAPI extends IPFather{	
	private static final long serialVersionUID = 1762948846347324157L;
}
