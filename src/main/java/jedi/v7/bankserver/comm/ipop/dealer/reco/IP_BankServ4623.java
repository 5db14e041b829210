/*
 * Request for 4623 carrying a recoID and a comment string, both plain properties that read as null
 * until they are set.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;

public class IP_BankServ4623 extends BankServDealerIPFather
{
	private static final long serialVersionUID = 82697524194834797L;
	
	private String recoID;
	private String comment;

	public String getRecoID()
	{
		return recoID;
	}

	public void setRecoID(String recoID)
	{
		this.recoID = recoID;
	}

	public String getComment()
	{
		return comment;
	}

	public void setComment(String comment)
	{
		this.comment = comment;
	}

	
}
