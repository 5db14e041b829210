/*
 * Query request with the same time window, row limit and log filters as IP_QG1038, but every int
 * and long starts at 0, so isSucceed and topNum are 0 here against -1 and 1 there. A caller that
 * fills only rid sends different filter values through this class.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;

import java.util.Date;

public class IP_QG1088 extends IPFather4QT
{
	private static final long serialVersionUID = 6196149010169204806L;

	private Date fromTime;
	private int isSucceed;
	private long rid;
	private int roleType;
	private Date toTime;
	/**
	 * topNum is not checked here; 0 or a negative value is sent as is.
	 */
	private int topNum;
	private String tradeId;

	public Date getFromTime()
	{
		return fromTime;
	}

	public void setFromTime(Date fromTime)
	{
		this.fromTime = fromTime;
	}

	public int getIsSucceed()
	{
		return isSucceed;
	}

	public void setIsSucceed(int isSucceed)
	{
		this.isSucceed = isSucceed;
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

	public Date getToTime()
	{
		return toTime;
	}

	public void setToTime(Date toTime)
	{
		this.toTime = toTime;
	}

	public int getTopNum()
	{
		return topNum;
	}

	public void setTopNum(int topNum)
	{
		this.topNum = topNum;
	}

	public String getTradeId()
	{
		return tradeId;
	}

	public void setTradeId(String tradeId)
	{
		this.tradeId = tradeId;
	}
}
