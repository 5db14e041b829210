package jedi.v7.quoteDB.comm.IPOP;

import jedi.v7.comm.datastruct.IPOP.IPFather;

/**
 * Base of the requests to the quote DB server.
 */
public class QuoteDBIPFather extends IPFather {
	private static final long serialVersionUID = 1L;
}
