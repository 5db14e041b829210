/*
 * Carries a sign-up as a serializable request: the trade account, the holder's certificate and the
 * bank account details, on top of the bank ID inherited from BankServIPFather. Each field starts
 * empty (0 or null) and is set one by one before sending. Only the map of extra entries is created
 * up front.
 */
package jedi.v7.bankserver.comm.ipop.client;

import java.util.HashMap;
import java.util.Map;
import jedi.v7.bankserver.comm.BankServIPFather;

/**
 * Binds a bank account to the trade account (sign-up). Answered by OP_BankServ1003.
 */
public class IP_BankServ1003 extends BankServIPFather
{
	private static final long serialVersionUID = 1L;

	private long streamID;
	private String aeid;
	private String password;
	private long account;
	/**
	 * A plain int code; this class gives the values no meaning and checks none of them.
	 */
	private int certType;
	private String certNo;
	private String bankAcctNo;
	private String bankAcctName;
	private String bankAcctType;
	private String bankOpenName;
	private String bankCodeName;
	/**
	 * Free-form extra entries. A second setOtherInfo with the same key replaces the first value.
	 * getOtherInfoMap returns this live map, so changes made through it show up in the request.
	 */
	private Map otherInfo = new HashMap();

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

	public void setOtherInfo(String key, String value)
	{
		otherInfo.put(key, value);
	}

	public Map getOtherInfoMap()
	{
		return otherInfo;
	}
}
