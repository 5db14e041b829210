package ex.v01.exchange.server.mtp.client.ipop;

import ex.v01.exchange.comm.IPFather4EX;

/**
 * Exchange-server request EX4MTP3333, carried inside IP_MEAPI3333.
 */
public class IP_EX4MTP3333 extends IPFather4EX {
	private static final long serialVersionUID = 1L;
}
