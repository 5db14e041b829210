/*
 * Rule holding separate open flags for deposit and withdrawal, each with its own message for when
 * that direction is closed. Both flags start false, so a new instance reports both directions
 * closed, and both messages start null.
 */
package jedi.v7.bankserver.comm.ctrl.entity;

import jedi.v7.bankserver.comm.ctrl.TradeRule;

/**
 * 银行服务器开关
 * 
 *
 */
public class BSTR_bankSwitch extends TradeRule
{
	private static final long serialVersionUID = -1644375760814583475L;
	
	private boolean depositOpen;
	
	private boolean withdrawalOpen;
	
	private String depositClosedMsg;
	
	private String withdrawalClosedMsg;
	
	public boolean isDepositOpen()
	{
		return depositOpen;
	}
	
	public void setDepositOpen(boolean depositOpen)
	{
		this.depositOpen = depositOpen;
	}
	
	public boolean isWithdrawalOpen()
	{
		return withdrawalOpen;
	}
	
	public void setWithdrawalOpen(boolean withdrawalOpen)
	{
		this.withdrawalOpen = withdrawalOpen;
	}
	
	/**
	 * Null until set, so any code that shows this text must allow for null.
	 */
	public String getDepositClosedMsg()
	{
		return depositClosedMsg;
	}
	
	public void setDepositClosedMsg(String depositClosedMsg)
	{
		this.depositClosedMsg = depositClosedMsg;
	}
	
	public String getWithdrawalClosedMsg()
	{
		return withdrawalClosedMsg;
	}
	
	public void setWithdrawalClosedMsg(String withdrawalClosedMsg)
	{
		this.withdrawalClosedMsg = withdrawalClosedMsg;
	}

}
