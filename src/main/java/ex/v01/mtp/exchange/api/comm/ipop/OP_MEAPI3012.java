/*
 * An OPFather4MEAPI output carrying an EX_MTPSysInformationConfirm array in userVec, which is null
 * until setUserVec is called.
 */
package ex.v01.mtp.exchange.api.comm.ipop;

import ex.v01.exchange.comm.struct.mtp.EX_MTPSysInformationConfirm;
import ex.v01.mtp.exchange.api.comm.IPFather4MEAPI;
import ex.v01.mtp.exchange.api.comm.OPFather4MEAPI;

public class OP_MEAPI3012 extends OPFather4MEAPI{
	private static final long serialVersionUID = 327644614576097329L;
private EX_MTPSysInformationConfirm [] userVec;

public OP_MEAPI3012(IPFather4MEAPI meapi)
{
	super( meapi );
}

public EX_MTPSysInformationConfirm[] getUserVec() {
	return userVec;
}

/**
 * Stores the array reference as given, so callers that share the array see each other's element
 * changes.
 */
public void setUserVec(EX_MTPSysInformationConfirm[] userVec) {
	this.userVec = userVec;
}

}
