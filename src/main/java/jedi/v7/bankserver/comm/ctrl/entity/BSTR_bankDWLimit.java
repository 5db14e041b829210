/*
 * Rule for bank-defined daily limits: a master switch plus separate deposit and withdrawal
 * switches, each paired with a limit amount. All switches default to false and both limits to 0.0.
 */
package jedi.v7.bankserver.comm.ctrl.entity;

import jedi.v7.bankserver.comm.ctrl.TradeRule;

/**
 * 银行定义的限制规则
 * 
 * 
 */
public class BSTR_bankDWLimit extends TradeRule
{

	private static final long serialVersionUID = 1753070573827355566L;
	
	private boolean open; // 是否开启

	private boolean depositOpen; // 存款限制开启

	private double dLimit; // 一天只能操作多少

	private boolean withdrawalOpen; // 取款限制开启

	private double wLimit; // 一天只能取款操作多少

	public boolean isOpen()
	{
		return open;
	}

	public void setOpen(boolean isOpen)
	{
		this.open = isOpen;
	}

	public boolean isDepositOpen()
	{
		return depositOpen;
	}

	public void setDepositOpen(boolean depositOpen)
	{
		this.depositOpen = depositOpen;
	}

	/**
	 * Returns the stored amount whatever depositOpen or open hold, so a 0.0 here may simply mean
	 * it was never set.
	 */
	public double getDLimit()
	{
		return dLimit;
	}

	public void setDLimit(double limit)
	{
		dLimit = limit;
	}

	public boolean isWithdrawalOpen()
	{
		return withdrawalOpen;
	}

	public void setWithdrawalOpen(boolean withdrawalOpen)
	{
		this.withdrawalOpen = withdrawalOpen;
	}

	public double getWLimit()
	{
		return wLimit;
	}

	public void setWLimit(double limit)
	{
		wLimit = limit;
	}

}
