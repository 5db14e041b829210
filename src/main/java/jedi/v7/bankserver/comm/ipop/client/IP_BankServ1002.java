package jedi.v7.bankserver.comm.ipop.client;

import jedi.v7.bankserver.comm.BankServIPFather;

/**
 * Asks for the bank list: every bank, or only the bank of bankID. Answered by OP_BankServ1002.
 */
public class IP_BankServ1002 extends BankServIPFather
{
	private static final long serialVersionUID = 1L;

	private boolean allBank;

	public boolean isAllBank()
	{
		return allBank;
	}

	public void setAllBank(boolean allBank)
	{
		this.allBank = allBank;
	}
}
