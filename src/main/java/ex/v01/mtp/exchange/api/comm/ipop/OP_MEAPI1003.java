/*
 * Has the same layout as OP_MEAPI1001: an EX_MTPUserInformationConfirm array in userVec, built
 * from an IPFather4MEAPI with no extra setup.
 */
package ex.v01.mtp.exchange.api.comm.ipop;

import ex.v01.exchange.comm.struct.mtp.EX_MTPUserInformationConfirm;
import ex.v01.mtp.exchange.api.comm.IPFather4MEAPI;
import ex.v01.mtp.exchange.api.comm.OPFather4MEAPI;

public class OP_MEAPI1003 extends OPFather4MEAPI{
	private static final long serialVersionUID = -9062252097522406643L;
	
	private EX_MTPUserInformationConfirm [] userVec;
	
	public OP_MEAPI1003(IPFather4MEAPI meapi)
	{
		super( meapi );
	}
	public EX_MTPUserInformationConfirm[] getUserVec(){return userVec;}
	/**
	 * Keeps the given array by reference, and lets an empty array or null through without checks.
	 */
	public void setUserVec(EX_MTPUserInformationConfirm[] userVec) {
		this.userVec = userVec;
	}
}
