package jedi.v7.bankserver.comm.ipop.dealer.reco;

import java.util.HashMap;
import java.util.Map;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;

public class IP_BankServ4531 extends BankServDealerIPFather
{
	private static final long serialVersionUID = -1194533762802810540L;

	//SA帐号1
	private long streamID;
	//SA帐号2
	private long account;
	//金额
	private double amount;
	//备注
	private String comment;
	/**
	 * Null until setOrigin is called.
	 */
	private String origin;
	//拓展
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

	/**
	 * 返回 amount 值
	 * @return amount 值 @see double 
	 */
	public double getAmount()
	{
		return amount;
	}

	/**
	 * 设置 amount 值
	 * @param amount amount 值 @see double 
	 */
	public void setAmount(double amount)
	{
		this.amount = amount;
	}

	/**
	 * 返回 comment 值
	 * @return comment 值 @see String 
	 */
	public String getComment()
	{
		return comment;
	}

	/**
	 * 设置 comment 值
	 * @param comment comment 值 @see String 
	 */
	public void setComment(String comment)
	{
		this.comment = comment;
	}

	/**
	 * 设置扩展键值
	 * @param key 键
	 * @param value 值
	 */
	public void setOtherInfo(String key, String value)
	{
		// The map is created on the first write, so a new instance carries no extension map.
		if(otherInfo == null)
		{
			otherInfo = new HashMap();
		}
		otherInfo.put(key, value);
	}

	/**
	 * 取扩展键值-根据键名
	 * @param key 键名
	 * @return String
	 */
	public String getOtherInfo(String key)
	{
		// Returns null both before any extension is set and when the key is missing.
		if(otherInfo != null)
		{
			// Values added through the map returned by getOtherInfo() must be Strings, or this
			// cast throws ClassCastException.
			return (String)otherInfo.get(key);
		}
		
		return null;
	}

	/**
	 * 取扩展对象
	 * @return Map
	 */
	public Map getOtherInfo()
	{
		// This overload takes no key and returns the live map. It is null before the first
		// setOtherInfo call.
		return otherInfo;
	}

	public String getOrigin()
	{
		return origin;
	}

	public void setOrigin(String origin)
	{
		this.origin = origin;
	}
	

}
