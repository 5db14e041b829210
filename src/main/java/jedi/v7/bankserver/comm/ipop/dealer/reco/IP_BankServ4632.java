/*
 * Adds a single reconciliation ID string to the parent request. It stays null unless setRecoID
 * runs before the request is read.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;

public class IP_BankServ4632 extends BankServDealerIPFather {
	
	private static final long serialVersionUID = 6233609875457727024L;

	private String recoID;//对账ID

	public String getRecoID() {
		return recoID;
	}

	public void setRecoID(String recoID) {
		this.recoID = recoID;
	}

}
