/*
 * Defines string keys for account display items, covering balance, equity, margin, commission,
 * rollover, floating profit and loss, fund and risk values. Each value is the constant's name with
 * a lower-case first letter, for example FloatPL holds "floatPL".
 */
package allone.ex01.client.config;

/**
 * Interface fields are implicitly static and final, so these are compile-time constants that
 * callers inline; a changed value reaches other classes only after they are recompiled.
 */
public interface AccountDisplayInfo {
	public static final String AccountBar1 = "accountBar1";
	public static final String AccountBar2 = "accountBar2";
	public static final String Account = "account";
	public static final String FloatPL = "floatPL";
	public static final String Commission = "commission";
	public static final String Rollover = "rollover";
	public static final String OwnBalance = "ownBalance";
	public static final String TotalBalance = "totalBalance";
	public static final String ValidBalance = "validBalance";
	public static final String OwnEquity = "ownEquity";
	public static final String TotalEquity = "totalEquity";
	public static final String ValidEquity = "validEquity";
	public static final String Margin2 = "margin2";
	public static final String ValidMargin2 = "validMargin2";
	public static final String AccountStatusInPerc = "accountStatusInPerc";
	public static final String RiskBar = "riskBar";
	public static final String UsedMargin = "usedMargin";
	public static final String TotalUsableMargin = "totalUsableMargin";
	public static final String ValidUsableMargin = "validUsableMargin";
	public static final String Fund = "fund";
	public static final String RiskRatio = "riskRatio";	
	
}
