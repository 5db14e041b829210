package jedi.v7.bankserver.comm.ipop.dealer.reco;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;
import jedi.v7.bankserver.comm.reconciliation.MTPSAActiveStatus;

public class IP_BankServ4521 extends BankServDealerIPFather
{
	private static final long serialVersionUID = 4250717318443132484L;

	private MTPSAActiveStatus[] status;

	/**
	 * 返回 status 值
	 * @return status 值 @see MTPSAActiveStatus[] 
	 */
	public MTPSAActiveStatus[] getStatus()
	{
		return status;
	}

	/**
	 * 设置 status 值
	 * @param status status 值 @see MTPSAActiveStatus[] 
	 */
	public void setStatus(MTPSAActiveStatus[] status)
	{
		// Stores the caller's array itself, so later edits to it show through getStatus. Null is
		// kept as null.
		this.status = status;
	}
	
	
}
