/*
 * An OPFather4MEAPI output carrying an EX_MTPUserInformationConfirm array in userVec.
 */
package ex.v01.mtp.exchange.api.comm.ipop;

import ex.v01.exchange.comm.struct.mtp.EX_MTPUserInformationConfirm;
import ex.v01.mtp.exchange.api.comm.IPFather4MEAPI;
import ex.v01.mtp.exchange.api.comm.OPFather4MEAPI;

public class OP_MEAPI1001 extends OPFather4MEAPI{
	private static final long serialVersionUID = 327644614576097329L;
	private EX_MTPUserInformationConfirm [] userVec;
	
	public OP_MEAPI1001(IPFather4MEAPI meapi)
	{
		super( meapi );
	}

	public EX_MTPUserInformationConfirm[] getUserVec() {
		return userVec;
	}

	/**
	 * The setter stores the caller's array itself, so later edits to its slots show through
	 * getUserVec. Null and empty arrays are accepted.
	 */
	public void setUserVec(EX_MTPUserInformationConfirm[] userVec) {
		this.userVec = userVec;
	}
	
}
