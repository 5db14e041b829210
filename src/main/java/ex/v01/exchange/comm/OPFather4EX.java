package ex.v01.exchange.comm;

import jedi.v7.comm.datastruct.IPOP.OPFather;

/**
 * Common output parent of the exchange server's messages, built from its request.
 */
public class OPFather4EX extends OPFather {
	private static final long serialVersionUID = 1L;

	public OPFather4EX(IPFather4EX ip) {
		super(ip);
	}
}
