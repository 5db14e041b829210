/*
 * Carries one account's figures from the trade server into reconciliation as plain fields with
 * matching getters and setters. No setter checks or derives anything, so each value, its sign
 * included, is exactly what the caller stored.
 */
package jedi.v7.bankserver.comm.reconciliation;

import java.io.Serializable;

/**
 * An account's figures from the trade server for reconciliation: balance, equity, floating P/L,
 * rollover and margin, with its commission, deposits and withdrawals (withdrawals not above zero).
 */
public class MTPAccRecoNode implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long account;
	private double balance;
	private double commission;
	private double deposit;
	/**
	 * Stored as given; the sign rule for withdrawals is kept by whoever fills this node, not here.
	 */
	private double withdraw;
	private double equity;
	private double floatPL;
	private double floadRollover;
	/**
	 * Like the other figures this is a double, so sums over many accounts carry binary rounding,
	 * for example 0.1 + 0.2 gives 0.30000000000000004.
	 */
	private double marginUsed;

	public long getAccount()
	{
		return account;
	}

	public void setAccount(long account)
	{
		this.account = account;
	}

	public double getBalance()
	{
		return balance;
	}

	public void setBalance(double balance)
	{
		this.balance = balance;
	}

	public double getCommission()
	{
		return commission;
	}

	public void setCommission(double commission)
	{
		this.commission = commission;
	}

	public double getDeposit()
	{
		return deposit;
	}

	public void setDeposit(double deposit)
	{
		this.deposit = deposit;
	}

	public double getWithdraw()
	{
		return withdraw;
	}

	public void setWithdraw(double withdraw)
	{
		this.withdraw = withdraw;
	}

	public double getEquity()
	{
		return equity;
	}

	public void setEquity(double equity)
	{
		this.equity = equity;
	}

	public double getFloatPL()
	{
		return floatPL;
	}

	public void setFloatPL(double floatPL)
	{
		this.floatPL = floatPL;
	}

	public double getFloadRollover()
	{
		return floadRollover;
	}

	public void setFloadRollover(double floadRollover)
	{
		this.floadRollover = floadRollover;
	}

	public double getMarginUsed()
	{
		return marginUsed;
	}

	public void setMarginUsed(double marginUsed)
	{
		this.marginUsed = marginUsed;
	}
}
