/*
 * Carries one withdrawal with the same fields as IP_BankServ2011. Only the class, and so the reply
 * type, tells the two apart.
 */
package jedi.v7.bankserver.comm.ipop.client;

import java.util.HashMap;
import java.util.Map;
import jedi.v7.bankserver.comm.BankServIPFather;

/**
 * Withdraw request. Answered by OP_BankServ2012.
 */
public class IP_BankServ2012 extends BankServIPFather
{
	private static final long serialVersionUID = 1L;

	private long streamID;
	private String aeid;
	private String password;
	private long account;
	/**
	 * Stored as a double exactly as given, and zero or negative values are not rejected here.
	 * Binary floating point cannot hold most decimal fractions exactly; 0.1, for example, is held
	 * only approximately.
	 */
	private double amount;
	private String comment;
	/**
	 * Extra entries keyed by name. setOtherInfo overwrites a repeated key, and getOtherInfoMap
	 * returns the live map.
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

	public double getAmount()
	{
		return amount;
	}

	public void setAmount(double amount)
	{
		this.amount = amount;
	}

	public String getComment()
	{
		return comment;
	}

	public void setComment(String comment)
	{
		this.comment = comment;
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
