package jedi.v7.bankserver.comm.struct;

import java.io.Serializable;

/**
 * A deposit or withdraw order of an account.
 */
public class BankOrder implements Serializable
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
