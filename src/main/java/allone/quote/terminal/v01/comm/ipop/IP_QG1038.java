/*
 * Query request with a time window, a row limit, and filters named like the QT_DealerOperateLog
 * fields isSucceed, rid, roleType and tradeId. It has the same fields as IP_QG1088 but different
 * defaults: here isSucceed starts at -1 and topNum at 1, while there both start at 0.
 */
package allone.quote.terminal.v01.comm.ipop;

import allone.quote.terminal.v01.comm.IPFather4QT;

import java.util.Date;

public class IP_QG1038 extends IPFather4QT
{
	private static final long serialVersionUID = 4531177391777153421L;

	/**
	 * fromTime and toTime start null, and nothing here checks their order.
	 */
	private Date fromTime;
	// by default (a request by rid alone, DealerService.getOperateLog) no success filter and one row
	private int isSucceed = -1;
	private long rid;
	private int roleType;
	private Date toTime;
	private int topNum = 1;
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
