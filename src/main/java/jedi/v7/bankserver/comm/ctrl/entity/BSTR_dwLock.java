/*
 * Lock rule for deposits and withdrawals holding an open switch, a merge flag and two integer
 * counts, requestCount and orderCount. It stores values only, starting at false and 0, and its
 * setters accept any int, negatives included.
 */
package jedi.v7.bankserver.comm.ctrl.entity;

import jedi.v7.bankserver.comm.ctrl.TradeRule;

/**
 * 存取款锁验证
 * 
 *
 */
public class BSTR_dwLock extends TradeRule
{
	private static final long serialVersionUID = 2276817365815826068L;

	private boolean open;

	private boolean merge;

	private int requestCount;

	private int orderCount;

	public boolean isOpen()
	{
		return open;
	}

	public void setOpen(boolean open)
	{
		this.open = open;
	}

	public boolean isMerge()
	{
		return merge;
	}

	public void setMerge(boolean merge)
	{
		this.merge = merge;
	}

	public int getRequestCount()
	{
		return requestCount;
	}

	public void setRequestCount(int requestCount)
	{
		this.requestCount = requestCount;
	}

	public int getOrderCount()
	{
		return orderCount;
	}

	public void setOrderCount(int orderCount)
	{
		this.orderCount = orderCount;
	}

}
