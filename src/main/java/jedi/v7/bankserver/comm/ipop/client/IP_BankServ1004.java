/*
 * Carries the stream ID, trade account and credentials of the binding to look up, with the bank ID
 * inherited from BankServIPFather. Unset numbers stay 0 and unset strings stay null.
 */
package jedi.v7.bankserver.comm.ipop.client;

import java.util.HashMap;
import java.util.Map;
import jedi.v7.bankserver.comm.BankServIPFather;

/**
 * Asks for the state of a binding. Answered by OP_BankServ1004.
 */
public class IP_BankServ1004 extends BankServIPFather
{
	private static final long serialVersionUID = 1L;

	private long streamID;
	private String aeid;
	private String password;
	private long account;
	/**
	 * Extra entries keyed by name; a repeated key keeps the last value. getOtherInfoMap exposes
	 * this live map.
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

	public void setOtherInfo(String key, String value)
	{
		otherInfo.put(key, value);
	}

	public Map getOtherInfoMap()
	{
		return otherInfo;
	}
}
