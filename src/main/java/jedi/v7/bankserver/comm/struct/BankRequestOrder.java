package jedi.v7.bankserver.comm.struct;

import java.io.Serializable;

/**
 * A pending request (binding or order) of an account to a bank.
 */
public class BankRequestOrder implements Serializable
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
