/*
 * Request to cancel one bank order: it carries aeid, the password and the ID of the order, each
 * stored as set and returned unchanged by its getter.
 */
package jedi.v7.bankserver.comm.ipop.client;

import jedi.v7.bankserver.comm.BankServIPFather;

/**
 * Cancels a bank order.
 */
public class IP_BankServ2101 extends BankServIPFather
{
	private static final long serialVersionUID = 1L;

	private String aeid;
	private String password;
	/**
	 * Stays 0 until setOrderID is called.
	 */
	private long orderID;

	public String getAeid()
	{
		return aeid;
	}

	public void setAeid(String aeid)
	{
		this.aeid = aeid;
	}

	public String getPassword()
	{
		return password;
	}

	public void setPassword(String password)
	{
		this.password = password;
	}

	public long getOrderID()
	{
		return orderID;
	}

	public void setOrderID(long orderID)
	{
		this.orderID = orderID;
	}
}
