/*
 * Holds one binding between a trade account and a bank account, with the owner's identity and the
 * bank account's details kept as plain fields. Only state drives any logic here: isStateNone,
 * isStateDoing and isStateDone each compare it with one of the three constants. Every other field
 * is stored and returned unchanged.
 */
package jedi.v7.bankserver.comm.struct;

import java.io.Serializable;

/**
 * 用户银行签约资料: the binding of a trade account to a bank account.
 * state is STATE_NONE (not signed up), STATE_DOING (sign-up under way) or STATE_DONE (signed up).
 */
public class UserBankProfile implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * An int field starts at 0, so a new profile reads as STATE_NONE until setState is called.
	 */
	public static final int STATE_NONE = 0;
	public static final int STATE_DOING = 1;
	public static final int STATE_DONE = 2;

	private long account;
	private String userName;
	private int userType;
	private int marketId;
	private int vipMktId;
	private String bankID;
	/**
	 * setState accepts any int; with a state of 5, all three isState checks return false, so
	 * callers that branch only on them fall through every case.
	 */
	private int state;
	/**
	 * certType is an int and certNo a string; nothing here ties a type code to a number format.
	 */
	private int certType;
	private String certNo;
	private String bankAcctNo;
	private String bankAcctName;
	private String bankAcctType;
	private String bankOpenName;
	private String bankCodeName;
	/**
	 * reserve1 and reserve2 are free strings with no meaning given in this class.
	 */
	private String reserve1;
	private String reserve2;

	public long getAccount()
	{
		return account;
	}

	public void setAccount(long account)
	{
		this.account = account;
	}

	public String getUserName()
	{
		return userName;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	public int getUserType()
	{
		return userType;
	}

	public void setUserType(int userType)
	{
		this.userType = userType;
	}

	public int getMarketId()
	{
		return marketId;
	}

	public void setMarketId(int marketId)
	{
		this.marketId = marketId;
	}

	public int getVipMktId()
	{
		return vipMktId;
	}

	public void setVipMktId(int vipMktId)
	{
		this.vipMktId = vipMktId;
	}

	public String getBankID()
	{
		return bankID;
	}

	public void setBankID(String bankID)
	{
		this.bankID = bankID;
	}

	public int getState()
	{
		return state;
	}

	public void setState(int state)
	{
		this.state = state;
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

	public boolean isStateNone()
	{
		return state == STATE_NONE;
	}

	public boolean isStateDoing()
	{
		return state == STATE_DOING;
	}

	public boolean isStateDone()
	{
		return state == STATE_DONE;
	}
}
