/*
 * Pairs a deposit session ID string with a raw map of extra entries; the map is stored and
 * returned as given, without a copy, so later changes show through.
 */
package jedi.v7.bankserver.comm.ipop.gateway;

import java.util.Map;

import jedi.v7.bankserver.comm.BankGWIPFather;

public class IP_BankGW3001 extends BankGWIPFather
{
	private static final long serialVersionUID = -6977806965680041767L;
	private String depositSessionID;
	private Map otherInfoMap;
	
	public String getDepositSessionID() {
		return depositSessionID;
	}
	public void setDepositSessionID(String depositSessionID) {
		this.depositSessionID = depositSessionID;
	}
	public Map getOtherInfoMap() {
		return otherInfoMap;
	}
	public void setOtherInfoMap(Map otherInfoMap) {
		this.otherInfoMap = otherInfoMap;
	}

	
	
}
