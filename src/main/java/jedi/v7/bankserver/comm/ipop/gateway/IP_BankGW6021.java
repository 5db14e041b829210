/*
 * Carries a reco ID and a reco day as two plain strings, each null until set; the day is a String,
 * so its format isn't checked here.
 */
package jedi.v7.bankserver.comm.ipop.gateway;

import jedi.v7.bankserver.comm.BankGWIPFather;

public class IP_BankGW6021 extends BankGWIPFather
{
	private static final long serialVersionUID = -8724997173262525331L;
	
	private String recoID;
	private String recoDay;

	public String getRecoID() {
		return recoID;
	}

	public void setRecoID(String recoID) {
		this.recoID = recoID;
	}

	public String getRecoDay() {
		return recoDay;
	}

	public void setRecoDay(String recoDay) {
		this.recoDay = recoDay;
	}
	
	
}
