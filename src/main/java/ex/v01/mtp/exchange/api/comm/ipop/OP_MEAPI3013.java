/*
 * An OPFather4MEAPI output carrying an EX_MTPSysInformationConfirmHis array in userHisVec, which
 * starts null.
 */
package ex.v01.mtp.exchange.api.comm.ipop;

import ex.v01.exchange.comm.struct.mtp.EX_MTPSysInformationConfirmHis;
import ex.v01.mtp.exchange.api.comm.IPFather4MEAPI;
import ex.v01.mtp.exchange.api.comm.OPFather4MEAPI;

public class OP_MEAPI3013 extends OPFather4MEAPI{
	private static final long serialVersionUID = 9220517585507788119L;
private EX_MTPSysInformationConfirmHis[] userHisVec;

public OP_MEAPI3013(IPFather4MEAPI meapi)
{
	super( meapi );
}

public EX_MTPSysInformationConfirmHis[] getUserHisVec() {
	return userHisVec;
}

/**
 * Keeps the caller's array rather than a copy, and accepts null or empty arrays without checks.
 */
public void setUserHisVec(EX_MTPSysInformationConfirmHis[] userHisVec) {
	this.userHisVec = userHisVec;
}
}
