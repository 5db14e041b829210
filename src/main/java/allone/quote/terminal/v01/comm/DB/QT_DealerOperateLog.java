/*
 * Row recording one dealer operation: who did it, from which address and when, whether it
 * succeeded, its trade id, and two byte arrays, tradeIp and tradeOp. IP_QG3031 carries one whole
 * row. IP_QG1038 and IP_QG1088 carry filter fields with the same names: rid, roleType, tradeId and
 * isSucceed.
 */
package allone.quote.terminal.v01.comm.DB;

import allone.quote.terminal.v01.comm.BasicDBData4QT;

import java.util.Date;

public class QT_DealerOperateLog extends BasicDBData4QT
{
	private static final long serialVersionUID = -4043719931456786726L;

	private String comment;
	private String dealerName;
	private String description;
	private String ipAddress;
	/**
	 * isSucceed is an int rather than a boolean, like the isSucceed filter of IP_QG1038.
	 */
	private int isSucceed;
	private Date operateTime;
	private long rid;
	private int roleType;
	private String tradeId;
	/**
	 * Each byte array is stored and returned as the same array object, so a caller that changes it
	 * after setting or getting it changes the row too.
	 */
	private byte[] tradeIp;
	private byte[] tradeOp;

	public String getComment()
	{
		return comment;
	}

	public void setComment(String comment)
	{
		this.comment = comment;
	}

	public String getDealerName()
	{
		return dealerName;
	}

	public void setDealerName(String dealerName)
	{
		this.dealerName = dealerName;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getIpAddress()
	{
		return ipAddress;
	}

	public void setIpAddress(String ipAddress)
	{
		this.ipAddress = ipAddress;
	}

	public int getIsSucceed()
	{
		return isSucceed;
	}

	public void setIsSucceed(int isSucceed)
	{
		this.isSucceed = isSucceed;
	}

	public Date getOperateTime()
	{
		return operateTime;
	}

	public void setOperateTime(Date operateTime)
	{
		this.operateTime = operateTime;
	}

	public long getRid()
	{
		return rid;
	}

	public void setRid(long rid)
	{
		this.rid = rid;
	}

	public int getRoleType()
	{
		return roleType;
	}

	public void setRoleType(int roleType)
	{
		this.roleType = roleType;
	}

	public String getTradeId()
	{
		return tradeId;
	}

	public void setTradeId(String tradeId)
	{
		this.tradeId = tradeId;
	}

	public byte[] getTradeIp()
	{
		return tradeIp;
	}

	public void setTradeIp(byte[] tradeIp)
	{
		this.tradeIp = tradeIp;
	}

	public byte[] getTradeOp()
	{
		return tradeOp;
	}

	public void setTradeOp(byte[] tradeOp)
	{
		this.tradeOp = tradeOp;
	}
}
