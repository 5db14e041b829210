/*
 * Deposit and withdrawal amount limit rule: an open switch with a minimum limit, and a separate
 * switch that turns on the maximum limit. It stores values only; switches default to false and
 * limits to 0.0.
 */
package jedi.v7.bankserver.comm.ctrl.entity;

import jedi.v7.bankserver.comm.ctrl.TradeRule;

/**
 * 存取款限额
 * 
 */
public class BSTR_dwLimit extends TradeRule
{
	
	private static final long serialVersionUID = 1386784391517056332L;

	private boolean open; // 是否启用

	private double minLimit; // 最小限额

	private boolean maxOpen; // 是否开启最大限额

	private double maxLimit; // 最大限额

	public boolean isOpen()
	{
		return open;
	}

	public void setOpen(boolean isOpen)
	{
		this.open = isOpen;
	}

	public double getMinLimit()
	{
		return minLimit;
	}

	public void setMinLimit(double minLimit)
	{
		this.minLimit = minLimit;
	}

	public boolean isMaxOpen()
	{
		return maxOpen;
	}

	public void setMaxOpen(boolean maxOpen)
	{
		this.maxOpen = maxOpen;
	}

	/**
	 * Returned whatever maxOpen holds, so check maxOpen before treating 0.0 as a real cap.
	 */
	public double getMaxLimit()
	{
		return maxLimit;
	}

	public void setMaxLimit(double maxLimit)
	{
		this.maxLimit = maxLimit;
	}

}
