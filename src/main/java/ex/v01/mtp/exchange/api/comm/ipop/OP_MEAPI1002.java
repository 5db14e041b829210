/*
 * An OPFather4MEAPI output carrying an EX_MTPUserInformationConfirmHis array, which is null until
 * setUserHisVec is called.
 */
package ex.v01.mtp.exchange.api.comm.ipop;

import ex.v01.exchange.comm.struct.mtp.EX_MTPUserInformationConfirmHis;
import ex.v01.mtp.exchange.api.comm.IPFather4MEAPI;
import ex.v01.mtp.exchange.api.comm.OPFather4MEAPI;

public class OP_MEAPI1002 extends OPFather4MEAPI{
	private static final long serialVersionUID = 3616500030408491852L;
private EX_MTPUserInformationConfirmHis[] userHisVec;

public OP_MEAPI1002(IPFather4MEAPI meapi)
{
	super( meapi );
}

/**
 * Returns the stored array rather than a copy, so writing into it changes this object's content.
 */
public EX_MTPUserInformationConfirmHis[] getUserHisVec() {
	return userHisVec;
}

public void setUserHisVec(EX_MTPUserInformationConfirmHis[] userHisVec) {
	this.userHisVec = userHisVec;
}
}
