/*
 * Historical order query that narrows the parent's criteria with a bit-flag subquery type, a map
 * of arguments and a begin/end time range.
 */
package jedi.v7.bankserver.comm.ipop.comm;

import java.util.Date;
import java.util.Map;

/**
 * 获取历史订单信息
 * 
 */
public class IP_BankServ4536 extends BankServCommIPFather
{

	private static final long serialVersionUID = -6722706392690962742L;

	/**
	 * 查询标记 
	 */
	public static final int QT_BANK_ID =        1 << 1; 
	/**
	 * The flags are distinct powers of two, so they combine with OR: QT_ACCOUNT | QT_STATE gives
	 * 64 + 1024 = 1088. Each flag can then be tested with a bitwise AND.
	 */
	public static final int QT_TYPE =           1 << 2;
	/**
	 * 订单创建时间
	 */
	public static final int QT_TRADE_TIME =     1 << 4;
	/**
	 * 账户
	 */
	public static final int QT_ACCOUNT =        1 << 6;
	/**
	 * 订单状态
	 */
	public static final int QT_STATE =        1 << 10; 
	
	/**
	 * 查询参数
	 */
	private Map argsMap;
	
	/**
	 * The default of zero has no flag set.
	 */
	private int subQueryType;
	
	/**
	 * Lower bound of the time range; it stays null until its setter runs, as does endTime.
	 */
	private Date beginTime;
	
	private Date endTime;

	/**
	 * 由 QT_* 标记组合而成的子查询类型
	 */
	public int getSubQueryType()
	{
		return subQueryType;
	}

	public void setSubQueryType(int subQueryType)
	{
		this.subQueryType = subQueryType;
	}

	public Map getArgsMap()
	{
		return argsMap;
	}

	public void setArgsMap(Map argsMap)
	{
		this.argsMap = argsMap;
	}

	public Date getBeginTime()
	{
		return beginTime;
	}

	public void setBeginTime(Date beginTime)
	{
		this.beginTime = beginTime;
	}

	public Date getEndTime()
	{
		return endTime;
	}

	public void setEndTime(Date endTime)
	{
		this.endTime = endTime;
	}

}
