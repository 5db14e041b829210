package ex.v01.exchange.comm;

import jedi.v7.comm.datastruct.IPOP.IPFather;

/**
 * Common input parent of the exchange server's messages (carried inside IP_MEAPI1330).
 */
public class IPFather4EX extends IPFather {
	private static final long serialVersionUID = 1L;
}
