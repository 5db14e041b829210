/*
 * One bank order as an entry in a client-side list; fields are set one by one with no checks, so
 * type may hold any string and state any int.
 */
package jedi.v7.bankserver.comm.struct;

import java.io.Serializable;
import java.util.Date;

/**
 * A bank order as the client lists it: type "A" deposit or "B" withdraw, and the web deposit URL
 * when the bank gave one.
 */
public class ClientBankOrder implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long orderID;
	private String bankID;
	/**
	 * Compare with "A".equals(type) rather than ==, since a deserialized string is not the same
	 * instance as the literal.
	 */
	private String type;
	private double amount;
	/**
	 * The Date is stored by reference, so a later change to the caller's Date changes this order's
	 * time.
	 */
	private Date orderTime;
	private int state;
	/**
	 * Null for orders where no URL was set.
	 */
	private String depositUrl;

	public long getOrderID()
	{
		return orderID;
	}

	public void setOrderID(long orderID)
	{
		this.orderID = orderID;
	}

	public String getBankID()
	{
		return bankID;
	}

	public void setBankID(String bankID)
	{
		this.bankID = bankID;
	}

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public double getAmount()
	{
		return amount;
	}

	public void setAmount(double amount)
	{
		this.amount = amount;
	}

	public Date getOrderTime()
	{
		return orderTime;
	}

	public void setOrderTime(Date orderTime)
	{
		this.orderTime = orderTime;
	}

	public int getState()
	{
		return state;
	}

	public void setState(int state)
	{
		this.state = state;
	}

	public String getDepositUrl()
	{
		return depositUrl;
	}

	public void setDepositUrl(String depositUrl)
	{
		this.depositUrl = depositUrl;
	}
}
