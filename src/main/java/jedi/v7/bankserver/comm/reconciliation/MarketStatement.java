package jedi.v7.bankserver.comm.reconciliation;

import java.io.Serializable;

/**
 * 会员结算单: a market's totals of one reconciliation. The end balance is split into the balances
 * of its users, of the market and of its VIP market, and the market's and VIP market's
 * commissions. Its CSV form lists the fields in the order of toCSVHeader.
 */
public class MarketStatement implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int marketId;
	private double endBalance;
	private double userBalance;
	private double mktBalance;
	private double vipBalance;
	private double mktCommission;
	private double vipCommission;

	public static String toCSVHeader()
	{
		return "marketId,endBalance,userBalance,mktBalance,vipBalance,mktCommission,vipCommission";
	}

	public String toCSVString()
	{
		return marketId + "," + endBalance + "," + userBalance + "," + mktBalance + "," + vipBalance + "," + mktCommission + ","
				+ vipCommission;
	}

	public int getMarketId()
	{
		return marketId;
	}

	public void setMarketId(int marketId)
	{
		this.marketId = marketId;
	}

	public double getEndBalance()
	{
		return endBalance;
	}

	public void setEndBalance(double endBalance)
	{
		this.endBalance = endBalance;
	}

	public double getUserBalance()
	{
		return userBalance;
	}

	public void setUserBalance(double userBalance)
	{
		this.userBalance = userBalance;
	}

	public double getMktBalance()
	{
		return mktBalance;
	}

	public void setMktBalance(double mktBalance)
	{
		this.mktBalance = mktBalance;
	}

	public double getVipBalance()
	{
		return vipBalance;
	}

	public void setVipBalance(double vipBalance)
	{
		this.vipBalance = vipBalance;
	}

	public double getMktCommission()
	{
		return mktCommission;
	}

	public void setMktCommission(double mktCommission)
	{
		this.mktCommission = mktCommission;
	}

	public double getVipCommission()
	{
		return vipCommission;
	}

	public void setVipCommission(double vipCommission)
	{
		this.vipCommission = vipCommission;
	}
}
