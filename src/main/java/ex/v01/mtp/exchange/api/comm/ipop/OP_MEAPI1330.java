/*
 * An OPFather4MEAPI output wrapping one OPFather4EX in op. The constructor forwards the
 * IPFather4MEAPI to OPFather, and op is set separately through setOp, staying null until then.
 */
package ex.v01.mtp.exchange.api.comm.ipop;

import ex.v01.exchange.comm.OPFather4EX;
import ex.v01.mtp.exchange.api.comm.IPFather4MEAPI;
import ex.v01.mtp.exchange.api.comm.OPFather4MEAPI;

public class OP_MEAPI1330 extends OPFather4MEAPI{
	private static final long serialVersionUID = 5756674230937467023L;
	private OPFather4EX op;
	public OP_MEAPI1330( IPFather4MEAPI meapi )
	{
		super( meapi );
	}
	public OPFather4EX getOp() {
		return op;
	}
	public void setOp(OPFather4EX op) {
		this.op = op;
	}
}
