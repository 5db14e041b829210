package jedi.v7.bankserver.comm;

import jedi.v7.comm.datastruct.IPOP.IPFather;

/**
 * Base of every request to the bank server: it names the bank the request is for ("NONE" when it
 * is for no single bank).
 */
public class BankServIPFather extends IPFather
{
	private static final long serialVersionUID = 1L;

	private String bankID;

	public String getBankID()
	{
		return bankID;
	}

	public void setBankID(String bankID)
	{
		this.bankID = bankID;
	}
}
