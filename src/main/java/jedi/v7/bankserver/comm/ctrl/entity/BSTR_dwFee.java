/*
 * Deposit and withdrawal fee rule: an open switch, a type that picks a fixed amount (SINGLEVALUE)
 * or a rate (PERCENTVALUE), optional minimum and maximum amounts, and a description that defaults
 * to DW FEE. toString renders a one-line summary for the chosen type.
 */
package jedi.v7.bankserver.comm.ctrl.entity;

import jedi.v7.bankserver.comm.ctrl.TradeRule;

/**
 * 存取款费率
 * 
 * 
 */
public class BSTR_dwFee extends TradeRule
{

	private static final long serialVersionUID = -2220989302969224753L;
	public static final int SINGLEVALUE = 1;
	public static final int PERCENTVALUE = 2;

	private boolean open; // 是否启用

	/**
	 * Defaults to a fixed fee; setType stores any int without checking it.
	 */
	private int type = SINGLEVALUE;

	private double amount;

	/**
	 * Held as a fraction: toString multiplies by 100, so 0.0015 shows as 0.1500%.
	 */
	private double percent;

	private boolean minOpen; // 是否开启最少补贴金额

	private double minAmt; // 最少费率补贴金额

	private boolean maxOpen; // 是否开启最大费率金额

	private double maxAmt; // 最大手续费金额

	private String feeDesc = "DW FEE";

	public boolean isOpen()
	{
		return open;
	}

	public void setOpen(boolean isOpen)
	{
		open = isOpen;
	}

	public int getType()
	{
		return type;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public double getAmount()
	{
		return this.amount;
	}

	public void setAmount(double amount)
	{
		this.amount = amount;
	}

	public double getPercent()
	{
		return this.percent;
	}

	public void setPercent(double percent)
	{
		this.percent = percent;
	}

	public boolean isMinOpen()
	{
		return minOpen;
	}

	public void setMinOpen(boolean minOpen)
	{
		this.minOpen = minOpen;
	}

	public double getMinAmt()
	{
		return minAmt;
	}

	public void setMinAmt(double minAmt)
	{
		this.minAmt = minAmt;
	}

	public boolean isMaxOpen()
	{
		return this.maxOpen;
	}

	public void setMaxOpen(boolean maxOpen)
	{
		this.maxOpen = maxOpen;
	}

	public double getMaxAmt()
	{
		return maxAmt;
	}

	public void setMaxAmt(double maxAmt)
	{
		this.maxAmt = maxAmt;
	}

	public String getFeeDesc()
	{
		return feeDesc;
	}

	public void setFeeDesc(String feeDesc)
	{
		this.feeDesc = feeDesc;
	}

	@Override
	public String toString()
	{
		switch (type) {
		case PERCENTVALUE:{
			// Both bounds are shown only when both switches are on, e.g. percent 0.002, minAmt 2
			// and maxAmt 50 give Fee: 0.2000%  MIN(2.00) MAX(50.00).
			if (minOpen && maxOpen) {
				return String.format("Fee: %1$.4f%%  MIN(%2$.2f) MAX(%3$.2f)", percent * 100,minAmt, maxAmt);
			}
			else if (minOpen) {
				return String.format("Fee: %1$.4f%%  MIN(%2$.2f)", percent * 100,minAmt);
			}
			else if (maxOpen) {
				return String.format("Fee: %1$.4f%%  MAX(%2$.2f)", percent * 100,maxAmt);
			}
			return String.format("Fee: %1$.4f%%", percent * 100);
		}
		// SINGLEVALUE and any unknown type print the fixed amount with two decimals, e.g. 5 gives
		// Fee: 5.00; the min and max settings are ignored here.
		default:
			return String.format("Fee: %1$.2f", amount);
		}
	}

}
