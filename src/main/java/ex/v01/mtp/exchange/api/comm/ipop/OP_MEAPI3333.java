/*
 * An OPFather4MEAPI output wrapping one OP_EX4MTP3333 from the exchange server client package. The
 * constructor only forwards the input, and op is null until setOp stores it.
 */
package ex.v01.mtp.exchange.api.comm.ipop;

import ex.v01.exchange.server.mtp.client.ipop.OP_EX4MTP3333;
import ex.v01.mtp.exchange.api.comm.IPFather4MEAPI;
import ex.v01.mtp.exchange.api.comm.OPFather4MEAPI;

public class OP_MEAPI3333 extends OPFather4MEAPI{	
	private static final long serialVersionUID = -9074720363901715240L;
	private OP_EX4MTP3333 op;
	
	public OP_MEAPI3333( IPFather4MEAPI meapi )
	{
		super( meapi );
	}

	public OP_EX4MTP3333 getOp() {
		return op;
	}

	public void setOp(OP_EX4MTP3333 op) {
		this.op = op;
	}

}
