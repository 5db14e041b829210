/*
 * Request message with no fields of its own beyond QuoteDBIPFather's.
 */
package jedi.v7.quoteDB.comm.IPOP;

public class IP_QDB5004 extends QuoteDBIPFather {

	private static final long serialVersionUID = -6156100160381532631L;

	public IP_QDB5004() {
		super();
	}

}
