package jedi.v7.bankserver.comm.ipop.dealer.reco;

import java.util.HashMap;
import java.util.Map;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;

public class IP_BankServ4506 extends BankServDealerIPFather
{
	private static final long serialVersionUID = -2751381000249787538L;

	private long streamID;
	private long account;
	private Map otherInfo;

	/**
	 * 返回 streamID 值
	 * @return streamID 值 @see long 
	 */
	public long getStreamID()
	{
		return streamID;
	}

	/**
	 * 设置 streamID 值
	 * @param streamID streamID 值 @see long 
	 */
	public void setStreamID(long streamID)
	{
		this.streamID = streamID;
	}

	/**
	 * 返回 account 值
	 * @return account 值 @see long 
	 */
	public long getAccount()
	{
		return account;
	}

	/**
	 * 设置 account 值
	 * @param account account 值 @see long 
	 */
	public void setAccount(long account)
	{
		this.account = account;
	}
	
	public String getOtherInfo(String key)
	{
		if(otherInfo != null)
		{
			// Values added through getOtherInfoMap must be Strings, or this cast throws
			// ClassCastException.
			return (String)otherInfo.get(key);
		}
		
		return null;
	}

	public void setOtherInfo(String key, String value)
	{
		if(otherInfo == null)
		{
			otherInfo = new HashMap();
		}
		otherInfo.put(key,value);
	}
	
	public Map getOtherInfoMap()
	{
		return otherInfo;
	}
}
