/*
 * Holds one account's figures for a reconciliation run named by recoID, which is fixed at
 * construction, and turns them into one CSV line and back. toCSVHeader and toCSVString list the
 * same eight columns in the same order, and parseCSVStr reads them back by position. A column
 * added or moved must therefore be changed in all three. recoID is not part of the line and is
 * kept from the constructor.
 */
package jedi.v7.bankserver.comm.reconciliation;

import java.io.Serializable;

/**
 * 客户账户结算单: an account's statement of one reconciliation: the balance it began with, the
 * deposits, withdrawals, trade P/L and commissions of the period, and the balance it ends with.
 * Its CSV form lists the fields in the order of toCSVHeader.
 */
public class AccountSettlement implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Set only by the constructor; there is no setter.
	 */
	private String recoID;
	private long account;
	private double beginBalance;
	private double deposit;
	private double withdraw;
	private double tradePL;
	private double fixCommission;
	private double oriCommission;
	private double endBalance;

	public AccountSettlement(String recoID)
	{
		this.recoID = recoID;
	}

	public static String toCSVHeader()
	{
		return "account,beginBalance,deposit,withdraw,tradePL,fixCommission,oriCommission,endBalance";
	}

	public String toCSVString()
	{
		// Doubles are written with Double.toString, so 10000000.0 comes out as 1.0E7, which
		// Double.parseDouble reads back as the same value.
		return account + "," + beginBalance + "," + deposit + "," + withdraw + "," + tradePL + "," + fixCommission + ","
				+ oriCommission + "," + endBalance;
	}

	/**
	 * Reads a line written by toCSVString.
	 */
	public void parseCSVStr(String csv)
	{
		// split drops trailing empty strings, so a line with fewer than eight values throws
		// ArrayIndexOutOfBoundsException; any token after the eighth is ignored.
		String[] tokens = csv.split(",");
		// Fields are assigned one at a time, so a bad token that throws NumberFormatException
		// leaves the fields before it already overwritten; trim lets "1001, 500.0, ..." parse to
		// account 1001 and beginBalance 500.0.
		account = Long.parseLong(tokens[0].trim());
		beginBalance = Double.parseDouble(tokens[1].trim());
		deposit = Double.parseDouble(tokens[2].trim());
		withdraw = Double.parseDouble(tokens[3].trim());
		tradePL = Double.parseDouble(tokens[4].trim());
		fixCommission = Double.parseDouble(tokens[5].trim());
		oriCommission = Double.parseDouble(tokens[6].trim());
		endBalance = Double.parseDouble(tokens[7].trim());
	}

	public String getRecoID()
	{
		return recoID;
	}

	public long getAccount()
	{
		return account;
	}

	public void setAccount(long account)
	{
		this.account = account;
	}

	public double getBeginBalance()
	{
		return beginBalance;
	}

	public void setBeginBalance(double beginBalance)
	{
		this.beginBalance = beginBalance;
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

	public double getTradePL()
	{
		return tradePL;
	}

	public void setTradePL(double tradePL)
	{
		this.tradePL = tradePL;
	}

	public double getFixCommission()
	{
		return fixCommission;
	}

	public void setFixCommission(double fixCommission)
	{
		this.fixCommission = fixCommission;
	}

	public double getOriCommission()
	{
		return oriCommission;
	}

	public void setOriCommission(double oriCommission)
	{
		this.oriCommission = oriCommission;
	}

	public double getEndBalance()
	{
		return endBalance;
	}

	public void setEndBalance(double endBalance)
	{
		this.endBalance = endBalance;
	}
}
