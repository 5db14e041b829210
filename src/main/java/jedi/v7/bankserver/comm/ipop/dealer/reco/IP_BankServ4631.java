/*
 * Carries one reconciliation ID string on top of the parent request. The ID stays null until
 * setRecoID is called.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;

public class IP_BankServ4631 extends BankServDealerIPFather {
	
	private static final long serialVersionUID = 3165144518748122718L;

	private String recoID;//对账ID

	public String getRecoID() {
		return recoID;
	}

	public void setRecoID(String recoID) {
		this.recoID = recoID;
	}

}
