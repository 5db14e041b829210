package jedi.v7.bankserver.comm.ipop.dealer.reco;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;

public class IP_BankServ4511 extends BankServDealerIPFather
{
	private static final long serialVersionUID = -8660903687827071964L;

	/**
	 * Defaults to false until setAllBank(true) is called.
	 */
	private boolean allBank;

	/**
	 * 返回 allBank 值
	 * @return allBank 值 @see boolean 
	 */
	public boolean isAllBank()
	{
		return allBank;
	}

	/**
	 * 设置 allBank 值
	 * @param allBank allBank 值 @see boolean 
	 */
	public void setAllBank(boolean allBank)
	{
		this.allBank = allBank;
	}
	
}
