package jedi.v7.bankserver.comm.ipop.dealer.reco;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;
import jedi.v7.bankserver.comm.reconciliation.MTPSAActiveStatus;

public class IP_BankServ4522 extends BankServDealerIPFather
{
	private static final long serialVersionUID = -989440413455446295L;

	/**
	 * Null until setStatus is called. The array is kept and returned by reference, not copied.
	 */
	private MTPSAActiveStatus[] status;

	/**
	 * 4522 IP 组装类
	 */
	public IP_BankServ4522()
	{
		
	}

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
		this.status = status;
	}
	
	
}
