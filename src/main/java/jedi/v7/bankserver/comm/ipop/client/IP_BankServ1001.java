package jedi.v7.bankserver.comm.ipop.client;

import jedi.v7.bankserver.comm.BankServIPFather;

/**
 * Asks for the user's bank profile and its latest stream; with needNotice the bank notice comes too.
 * Answered by OP_BankServ1001.
 */
public class IP_BankServ1001 extends BankServIPFather
{
	private static final long serialVersionUID = 1L;

	private long account;
	private boolean needNotice;

	public long getAccount()
	{
		return account;
	}

	public void setAccount(long account)
	{
		this.account = account;
	}

	public boolean isNeedNotice()
	{
		return needNotice;
	}

	public void setNeedNotice(boolean needNotice)
	{
		this.needNotice = needNotice;
	}
}
