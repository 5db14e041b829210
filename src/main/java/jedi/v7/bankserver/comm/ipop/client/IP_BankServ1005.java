/*
 * Repeats the sign-up fields of IP_BankServ1003 (account, certificate and bank account details)
 * and adds a currency. It has no map of extra entries; instead it has two fixed reserve strings.
 * Fields left unset stay 0 or null, and nothing here checks them.
 */
package jedi.v7.bankserver.comm.ipop.client;

import jedi.v7.bankserver.comm.BankServIPFather;

/**
 * Asks whether a binding is done. Answered by OP_BankServ1005.
 */
public class IP_BankServ1005 extends BankServIPFather
{
	private static final long serialVersionUID = 1L;

	/**
	 * Defaults to 0, so a caller that skips setStreamID sends stream 0.
	 */
	private long streamID;
	private String aeid;
	private String password;
	private long account;
	/**
	 * A plain string; this class neither checks nor normalises it.
	 */
	private String currency;
	/**
	 * An integer code as in IP_BankServ1003. No range is checked, and an unset value reads as 0.
	 */
	private int certType;
	private String certNo;
	private String bankAcctNo;
	private String bankAcctName;
	private String bankAcctType;
	private String bankOpenName;
	private String bankCodeName;
	/**
	 * Extra string slots with no meaning given here; they stay null unless set.
	 */
	private String reserve1;
	private String reserve2;

	public long getStreamID()
	{
		return streamID;
	}

	public void setStreamID(long streamID)
	{
		this.streamID = streamID;
	}

	public String getAeid()
	{
		return aeid;
	}

	public void setAeid(String aeid)
	{
		this.aeid = aeid;
	}

	public String getPassword()
	{
		return password;
	}

	public void setPassword(String password)
	{
		this.password = password;
	}

	public long getAccount()
	{
		return account;
	}

	public void setAccount(long account)
	{
		this.account = account;
	}

	public String getCurrency()
	{
		return currency;
	}

	public void setCurrency(String currency)
	{
		this.currency = currency;
	}

	public int getCertType()
	{
		return certType;
	}

	public void setCertType(int certType)
	{
		this.certType = certType;
	}

	public String getCertNo()
	{
		return certNo;
	}

	public void setCertNo(String certNo)
	{
		this.certNo = certNo;
	}

	public String getBankAcctNo()
	{
		return bankAcctNo;
	}

	public void setBankAcctNo(String bankAcctNo)
	{
		this.bankAcctNo = bankAcctNo;
	}

	public String getBankAcctName()
	{
		return bankAcctName;
	}

	public void setBankAcctName(String bankAcctName)
	{
		this.bankAcctName = bankAcctName;
	}

	public String getBankAcctType()
	{
		return bankAcctType;
	}

	public void setBankAcctType(String bankAcctType)
	{
		this.bankAcctType = bankAcctType;
	}

	public String getBankOpenName()
	{
		return bankOpenName;
	}

	public void setBankOpenName(String bankOpenName)
	{
		this.bankOpenName = bankOpenName;
	}

	public String getBankCodeName()
	{
		return bankCodeName;
	}

	public void setBankCodeName(String bankCodeName)
	{
		this.bankCodeName = bankCodeName;
	}

	public String getReserve1()
	{
		return reserve1;
	}

	public void setReserve1(String reserve1)
	{
		this.reserve1 = reserve1;
	}

	public String getReserve2()
	{
		return reserve2;
	}

	public void setReserve2(String reserve2)
	{
		this.reserve2 = reserve2;
	}
}
