package jedi.v7.bankserver.comm.ipop.client;

import jedi.v7.bankserver.comm.BankServIPFather;

/**
 * Asks for a new order stream and the banks that take the order type. Answered by OP_BankServ2001.
 */
public class IP_BankServ2001 extends BankServIPFather
{
	private static final long serialVersionUID = 1L;

	private long account;
	private String orderType;

	public long getAccount()
	{
		return account;
	}

	public void setAccount(long account)
	{
		this.account = account;
	}

	public String getOrderType()
	{
		return orderType;
	}

	public void setOrderType(String orderType)
	{
		this.orderType = orderType;
	}
}
