/*
 * Has the same layout as OP_MEAPI1002: an EX_MTPUserInformationConfirmHis array that starts null
 * and is filled only through setUserHisVec.
 */
package ex.v01.mtp.exchange.api.comm.ipop;

import ex.v01.exchange.comm.struct.mtp.EX_MTPUserInformationConfirmHis;
import ex.v01.mtp.exchange.api.comm.IPFather4MEAPI;
import ex.v01.mtp.exchange.api.comm.OPFather4MEAPI;

public class OP_MEAPI1004 extends OPFather4MEAPI{
	private static final long serialVersionUID = -8106369619501328079L;
	
	private EX_MTPUserInformationConfirmHis [] userHisVec;
	
	public OP_MEAPI1004(IPFather4MEAPI meapi)
	{
		super( meapi );
	}
	public EX_MTPUserInformationConfirmHis[] getUserHisVec(){return userHisVec;}
	/**
	 * Performs no length or element checks, so an array containing null entries is stored as it
	 * is.
	 */
	public void setUserHisVec(EX_MTPUserInformationConfirmHis[] userHisVec) {
		this.userHisVec = userHisVec;
	}
}
