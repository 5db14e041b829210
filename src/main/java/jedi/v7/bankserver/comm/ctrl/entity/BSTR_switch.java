/*
 * Rule holding a single open flag and the message for when it is closed; a new instance reports
 * closed, with a null message, until both are set.
 */
package jedi.v7.bankserver.comm.ctrl.entity;

import jedi.v7.bankserver.comm.ctrl.TradeRule;

/**
 * 服务器开关控制
 * 
 *
 */
public class BSTR_switch extends TradeRule
{
	private static final long serialVersionUID = 2244185272917800312L;
	
	private boolean open;
	private String closedMsg;
	
	public boolean isOpen()
	{
		return open;
	}
	
	public void setOpen(boolean open)
	{
		this.open = open;
	}
	
	public String getClosedMsg()
	{
		return closedMsg;
	}
	
	public void setClosedMsg(String closedMsg)
	{
		this.closedMsg = closedMsg;
	}

}
