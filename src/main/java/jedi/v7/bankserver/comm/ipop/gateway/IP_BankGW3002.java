/*
 * Pairs a signup session ID string with a raw map of extra entries; the map is kept and returned
 * as given, without a copy, so later changes show through.
 */
package jedi.v7.bankserver.comm.ipop.gateway;

import java.util.Map;

import jedi.v7.bankserver.comm.BankGWIPFather;

public class IP_BankGW3002 extends BankGWIPFather
{
	private static final long serialVersionUID = 8678627670405201229L;
	private String signupSessionID;
	private Map otherInfoMap;
	
	public String getSignupSessionID() {
		return signupSessionID;
	}

	public void setSignupSessionID(String signupSessionID) {
		this.signupSessionID = signupSessionID;
	}

	public Map getOtherInfoMap() {
		return otherInfoMap;
	}

	public void setOtherInfoMap(Map otherInfoMap) {
		this.otherInfoMap = otherInfoMap;
	}
	
}
