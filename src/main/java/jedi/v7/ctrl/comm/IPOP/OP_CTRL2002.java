/*
 * Replies to an IPFather request with an array of OtherClientConfig and a forceToReNew flag; the
 * constructor copies the request's _ID and _HashID for matching.
 */
package jedi.v7.ctrl.comm.IPOP;

import jedi.v7.comm.datastruct.DB.OtherClientConfig;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_CTRL2002 extends OPFather {
	private static final long serialVersionUID = 1L;
	private boolean forceToReNew;
	/**
	 * Null until set, and the setter keeps the caller's array, so later changes to that array show
	 * here.
	 */
	private OtherClientConfig[] otherClientConfigVec;

	public OP_CTRL2002(IPFather father) {
		super(father);
	}

	public boolean isForceToReNew() {
		return forceToReNew;
	}

	public OtherClientConfig[] getOtherClientConfigVec() {
		return otherClientConfigVec;
	}

	public void setForceToReNew(boolean forceToReNew) {
		this.forceToReNew = forceToReNew;
	}

	public void setOtherClientConfigVec(OtherClientConfig[] otherClientConfigVec) {
		this.otherClientConfigVec = otherClientConfigVec;
	}
}
