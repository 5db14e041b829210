package jedi.v7.bankserver.comm.ipop.client;

import jedi.v7.bankserver.comm.BankServIPFather;

/**
 * Asks for the account's bank orders. Answered by OP_BankServ2002.
 */
public class IP_BankServ2002 extends BankServIPFather
{
	private static final long serialVersionUID = 1L;

	private long account;

	public long getAccount()
	{
		return account;
	}

	public void setAccount(long account)
	{
		this.account = account;
	}
}
