/*
 * An OPFather4MEAPI subclass that adds no state, since its constructor just passes the input
 * upward.
 */
package ex.v01.mtp.exchange.api.comm.ipop;

import ex.v01.mtp.exchange.api.comm.IPFather4MEAPI;
import ex.v01.mtp.exchange.api.comm.OPFather4MEAPI;

public class OP_MEAPI3011 extends OPFather4MEAPI{
	private static final long serialVersionUID = -7210490694670003958L;
public OP_MEAPI3011( IPFather4MEAPI meapi )
{
	super( meapi );
}
}
