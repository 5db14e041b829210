/*
 * An OPFather4MEAPI output carrying one EX_MTPChangeId in its data field. The constructor forwards
 * the IPFather4MEAPI to OPFather, and data stays null until setData is called.
 */
package ex.v01.mtp.exchange.api.comm.ipop;

import ex.v01.exchange.comm.struct.mtp.EX_MTPChangeId;
import ex.v01.mtp.exchange.api.comm.IPFather4MEAPI;
import ex.v01.mtp.exchange.api.comm.OPFather4MEAPI;

public class OP_MEAPI0001 extends OPFather4MEAPI{
	private static final long serialVersionUID = -5531914198844143093L;
private EX_MTPChangeId data;

public OP_MEAPI0001( IPFather4MEAPI meapi )
{
	super( meapi );
}

public EX_MTPChangeId getData() {
	return data;
}

public void setData(EX_MTPChangeId data) {
	this.data = data;
}
}
