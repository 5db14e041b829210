/*
 * An IPFather4MEAPI subclass that declares no fields of its own.
 */
package ex.v01.mtp.exchange.api.comm.ipop;

import ex.v01.mtp.exchange.api.comm.IPFather4MEAPI;

public class IP_MEAPI0001 extends IPFather4MEAPI{	
	private static final long serialVersionUID = -2234338138626037918L;
}
