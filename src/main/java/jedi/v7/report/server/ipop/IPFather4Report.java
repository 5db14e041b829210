package jedi.v7.report.server.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;

/**
 * Base of the requests to the report server. The CSTS gateway checks the account rights of
 * these before relaying them.
 */
public class IPFather4Report extends IPFather {
	private static final long serialVersionUID = 1L;
}
