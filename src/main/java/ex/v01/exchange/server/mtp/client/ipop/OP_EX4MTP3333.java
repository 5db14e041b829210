package ex.v01.exchange.server.mtp.client.ipop;

import ex.v01.exchange.comm.OPFather4EX;

/**
 * Answer to IP_EX4MTP3333, carried inside OP_MEAPI3333.
 */
public class OP_EX4MTP3333 extends OPFather4EX {
	private static final long serialVersionUID = 1L;

	public OP_EX4MTP3333(IP_EX4MTP3333 ip) {
		super(ip);
	}
}
