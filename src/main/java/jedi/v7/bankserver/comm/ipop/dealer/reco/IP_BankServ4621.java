/*
 * Request for 4621 carrying one string, recoID, which stays null until setRecoID is called.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;

public class IP_BankServ4621 extends BankServDealerIPFather
{
	private static final long serialVersionUID = 1352272263710711265L;
	
	private String recoID;

	public String getRecoID()
	{
		return recoID;
	}

	public void setRecoID(String recoID)
	{
		this.recoID = recoID;
	}
	
	
}
