/*
 * Pairs an old profile with a parameter profile and a profile stream, each held by reference and
 * null until set; nothing here compares or merges the two profiles.
 */
package jedi.v7.bankserver.comm.ipop.gateway;

import jedi.v7.bankserver.comm.BankGWIPFather;
import jedi.v7.bankserver.comm.struct.UserBankProfile;
import jedi.v7.bankserver.comm.struct.UserBankProfileStream;

public class IP_BankGW1003 extends BankGWIPFather
{
	private static final long serialVersionUID = 6485868249763721591L;
	private UserBankProfile oldProfile;
	/**
	 * Kept apart from oldProfile so that both versions travel together in one object.
	 */
	private UserBankProfile paramProfile;
	private UserBankProfileStream stream;
	
	public UserBankProfile getOldProfile() {
		return oldProfile;
	}
	public void setOldProfile(UserBankProfile oldProfile) {
		this.oldProfile = oldProfile;
	}
	public UserBankProfile getParamProfile() {
		return paramProfile;
	}
	public void setParamProfile(UserBankProfile paramProfile) {
		this.paramProfile = paramProfile;
	}
	public UserBankProfileStream getStream() {
		return stream;
	}
	public void setStream(UserBankProfileStream stream) {
		this.stream = stream;
	}
	
	
}
