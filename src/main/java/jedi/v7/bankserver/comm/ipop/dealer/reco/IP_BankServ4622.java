/*
 * Request for 4622 carrying a recoID string and an int redoStep; an unset redoStep reads as 0 and
 * an unset recoID as null.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;

public class IP_BankServ4622 extends BankServDealerIPFather
{
	private static final long serialVersionUID = -4061991355647229286L;
	
	private String recoID;
	private int redoStep;

	public String getRecoID()
	{
		return recoID;
	}

	public void setRecoID(String recoID)
	{
		this.recoID = recoID;
	}

	public int getRedoStep()
	{
		return redoStep;
	}

	public void setRedoStep(int redoStep)
	{
		this.redoStep = redoStep;
	}
	
}
