/*
 * Builds a read-only, formatted view of one trading account for display panels, created by id
 * through forAccount. The constructor resolves the account, its capital status and its group
 * configuration from the account registry once; each getter then reads the held account object and
 * formats money in the default account's currency. getValue and getLabel map the same
 * case-insensitive keys to a formatted value and a localized caption. The risk bar and risk-level
 * label are filled in only when the account is fixed and has a capital status.
 */
package allone.ex01.client.frame.util;

import allone.ex01.client.config.AccountDisplayInfo;
import allone.ex01.client.config.DBClientConfig;
import allone.ex01.client.config.Lang;
import allone.ex01.client.util.CommDataUtil;
import allone.ex01.client.util.DecimalUtil;
import allone.ex01.station.comm.ui.progressbar.risklevel.ComponentProvider;

import jedi.v7.comm.datastruct.DB.AccountCapitalStatus;
import jedi.v7.comm.datastruct.DB.AccountFundDeposit;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.GroupConfig;

import unnamed.AccountRegistry;
import unnamed.TradeDataCache;

public class AccountSummary implements AccountDisplayInfo {
	private AccountStore account;
	private String baseCurrency;
	private String defaultCurrency;

	private AccountCapitalStatus capitalStatus;
	/**
	 * True only when the account reports it has been fixed and a capital status was present at
	 * construction; updateRiskBar and getRiskLevelLabel check it before reading capitalStatus.
	 */
	private boolean hasFixedStatus = false;
	private GroupConfig groupConfig = null;

	public static AccountSummary forAccount(final long accountId) {
		return new AccountSummary(accountId);
	}

	/**
	 * Requires the registry to resolve this account, the default account and this account's group,
	 * since each lookup result is used directly; capitalStatus and groupConfig are captured once
	 * here.
	 */
	private AccountSummary(final long accountId) {
		hasFixedStatus = false;

		account = AccountRegistry.getInstance().getAccount(Long.valueOf(accountId));
		baseCurrency = account.getBasicCurrency();

		final long defaultAccountId = CommDataUtil.getDefaultAccount();
		// Money values are formatted in the default account's basic currency, not this account's
		// own currency, which only the fund figure uses.
		defaultCurrency = AccountRegistry.getInstance().getAccount(Long.valueOf(defaultAccountId)).getBasicCurrency();

		capitalStatus = account.getC_accountCapitalStatus();
		groupConfig = AccountRegistry.getInstance().getGroupByAccount(Long.valueOf(accountId)).getConfig();

		if (account.is_hasBeenFixed() && capitalStatus != null)
			hasFixedStatus = true;
	}

	public boolean isFixed() {
		return hasFixedStatus;
	}

	/**
	 * Keys are compared case-insensitively in order and the first match wins, so "FLOATPL" and
	 * "floatPL" give the same value; unknown keys yield "N/A", and "fund" may yield null.
	 */
	public String getValue(final String key) {
		if (key.equalsIgnoreCase("account"))
			return getAccountId();
		if (key.equalsIgnoreCase("floatPL"))
			return getFloatPL();
		if (key.equalsIgnoreCase("commission"))
			return getCommission();
		if (key.equalsIgnoreCase("rollover"))
			return getRollover();

		if (key.equalsIgnoreCase("ownBalance"))
			return getOwnBalance();
		if (key.equalsIgnoreCase("totalBalance"))
			return getTotalBalance();
		if (key.equalsIgnoreCase("validBalance"))
			return getValidBalance();
		if (key.equalsIgnoreCase("ownEquity"))
			return getOwnEquity();
		if (key.equalsIgnoreCase("totalEquity"))
			return getTotalEquity();
		if (key.equalsIgnoreCase("validEquity"))
			return getValidEquity();

		if (key.equalsIgnoreCase("margin2"))
			return getMargin2();
		if (key.equalsIgnoreCase("validMargin2"))
			return getValidMargin2();

		if (key.equalsIgnoreCase("accountStatusInPerc"))
			return getAccountStatusInPerc();

		if (key.equalsIgnoreCase("usedMargin"))
			return getUsedMargin();
		if (key.equalsIgnoreCase("totalUsableMargin"))
			return getTotalUsableMargin();
		if (key.equalsIgnoreCase("validUsableMargin"))
			return getValidUsableMargin();
		if (key.equalsIgnoreCase("fund"))
			return getFundValue();
		if(key.equalsIgnoreCase("riskRatio"))
			return getRiskRatio();
			
		return "N/A";
	}

	/**
	 * Several keys share one caption: all three balance keys, totalEquity and validEquity, margin2
	 * and validMargin2, and both usable-margin keys, so a caption alone does not identify the
	 * value beside it.
	 */
	public String getLabel(final String key) {
		if (key.equalsIgnoreCase("account"))
			return Lang.AccountLabel_Account;
		if (key.equalsIgnoreCase("floatPL"))
			return Lang.AccountLabel_RunningPL;
		if (key.equalsIgnoreCase("commission"))
			return Lang.TableHeader_Commision;
		if (key.equalsIgnoreCase("rollover"))
			return Lang.TableHeader_Rollover;

		if (key.equalsIgnoreCase("ownBalance"))
			return Lang.AccountLabel_Balance;
		if (key.equalsIgnoreCase("totalBalance"))
			return Lang.AccountLabel_Balance;
		if (key.equalsIgnoreCase("validBalance"))
			return Lang.AccountLabel_Balance;
		if (key.equalsIgnoreCase("ownEquity"))
			return Lang.CommLabel_SelfNetAsset;
		if (key.equalsIgnoreCase("totalEquity"))
			return Lang.AccountLabel_Equity;
		if (key.equalsIgnoreCase("validEquity"))
			return Lang.AccountLabel_Equity;

		if (key.equalsIgnoreCase("margin2"))
			return Lang.TableHeader_Margin2;
		if (key.equalsIgnoreCase("validMargin2"))
			return Lang.TableHeader_Margin2;

		if (key.equalsIgnoreCase("accountStatusInPerc"))
			return Lang.TableHeader_PriceReach;

		if (key.equalsIgnoreCase("usedMargin"))
			return Lang.AccountLabel_UsedMargin;
		if (key.equalsIgnoreCase("totalUsableMargin"))
			return Lang.AccountLabel_UsableMargin;
		if (key.equalsIgnoreCase("validUsableMargin"))
			return Lang.AccountLabel_UsableMargin;
		if (key.equalsIgnoreCase("fund"))
			return Lang.Fund;
		if(key.equalsIgnoreCase("riskRatio"))
			return Lang.LANG10055;
			
		return "N/A";
	}

	private String getAccountId() {
		return String.valueOf(account.getAccountID());
	}

	private String getFloatPL() {
		return formatMoney(account.getC_floatPL());
	}
	
	/**
	 * A used margin below 0.00001, zero or negative included, gives "N/A" instead of dividing;
	 * equity 1500 over used margin 1000 passes 1.5 to the formatter.
	 */
	private String getRiskRatio() {
		String amountStr = "--";	
		if(account.getC_openMarginUsed()<0.00001){
			amountStr = "N/A";
		}else{
			amountStr = DecimalUtil.formatUpDownFormat(account.getC_equity()/account.getC_openMarginUsed());
		}
		
		return amountStr;
	}

	private String getCommission() {
		return formatMoney(account.getC_openCommission());
	}

	private String getRollover() {
		return formatMoney(account.getC_floatRollover());
	}

	/**
	 * Own figures subtract margin2 from the raw balance or equity, while valid figures subtract
	 * getMarginThreshold instead.
	 */
	private String getOwnBalance() {
		return formatMoney(account.getC_balance() - account.getC_margin2());
	}

	private String getTotalBalance() {
		return formatMoney(account.getC_balance());
	}

	private String getValidBalance() {
		return formatMoney(account.getC_balance() - getMarginThreshold());
	}

	private String getOwnEquity() {
		return formatMoney(account.getC_equity() - account.getC_margin2());
	}

	private String getTotalEquity() {
		return formatMoney(account.getC_equity());
	}

	private String getValidEquity() {
		return formatMoney(account.getC_equity() - getMarginThreshold());
	}

	private String getMargin2() {
		return formatMoney(account.getC_margin2());
	}

	private String getValidMargin2() {
		return formatMoney(Math.max(0, account.getC_margin2() - getMarginThreshold()));
	}

	/**
	 * Unlike getRiskRatio this tests the absolute value against 0.0001 and shows "--" when used
	 * margin is near zero, so a negative used margin still produces a ratio.
	 */
	private String getAccountStatusInPerc() {
		String status = "--";
		if (Math.abs(account.getC_openMarginUsed()) > 0.0001)
			status = DecimalUtil.formatAccountState(account.getC_equity() / account.getC_openMarginUsed());
		return status;
	}

	/**
	 * Updates the risk bar and its tooltip from the account's capital status.
	 */
	public void updateRiskBar(final ComponentProvider cmp) {
		// Returning early also keeps the capitalStatus reads below from running on a null status.
		if (!isFixed())
			return;

		double g = 0;
		double y = 0;
		double r = 0;

		double var_risk_L_2 = capitalStatus.getVar_risk_L_2();
		double var_risk_O_2 = capitalStatus.getVar_risk_O_2();
		// Green is set to 1 on every call, while yellow and red come straight from var_risk_O_2
		// and var_risk_L_2 without scaling.
		double greenRatio = 1;
		String htmlTitle = getRiskLevelLabel();

		cmp.getComponent().setToolTipText(htmlTitle);
		cmp.setGreenRatio(greenRatio);
		cmp.setYellowRatio(var_risk_O_2);
		cmp.setRedRatio(var_risk_L_2);
	}

	public String getRiskLevelLabel() {
		if (!isFixed())
			return "";
		// Levels 0 to 3 map to the safe, low, mid and high labels; any other level gives an empty
		// string, which updateRiskBar then uses as the tooltip.
		int rLv = capitalStatus.getVar_risk2_Level();
		switch (rLv) {
		case 0:
			return Lang.RiskLevelLabel_Safe;
		case 1:
			return Lang.RiskLevelLabel_Low;
		case 2:
			return Lang.RiskLevelLabel_Mid;
		case 3:
			return Lang.RiskLevelLabel_High;
		default:
			return "";
		}
	}

	private String getUsedMargin() {
		return formatMoney(account.getC_openMarginUsed());
	}

	private String getTotalUsableMargin() {
		return formatMoney(Math.max(0, (account.getC_equity() - account.getC_openMarginUsed())));
	}

	/**
	 * Depends on capitalStatus, giving "N/A" when it was absent at construction and clamping a
	 * negative usable margin to 0.
	 */
	private String getValidUsableMargin() {
		if (capitalStatus == null)
			return "N/A";
		return formatMoney(Math.max(0, (capitalStatus.getVar_usableMargin_4open())));
	}

	/**
	 * Formats the deposit total in this account's base currency only when the fund right is
	 * granted; otherwise returns null, which getValue("fund") passes on.
	 */
	private String getFundValue() {
		if (DBClientConfig.hasFundRight()){
			return DecimalUtil.formatMoney(getTotalFundDeposit(), baseCurrency );
		}
		else{
			return null;
		}
	}

	private String formatMoney(final double amount) {
		return DecimalUtil.formatMoney(amount, defaultCurrency);
	}

	/**
	 * Returns margin2 minus available * p / (1 - p), floored at 0, where p is the group's margin2
	 * partition and available is equity minus margin2. Example: p 0.5, equity 300, margin2 200
	 * gives available 100, part1 200, covered 100, threshold 100, so validEquity shows 200. With
	 * equity 1000 the covered part is 800 and the threshold clamps to 0. A partition of 0.99999 or
	 * more returns 0 before dividing by a near-zero 1 - p.
	 */
	private double getMarginThreshold() {
		if (groupConfig.getMargin2Partion() >= 0.99999)
			return 0;

		double availMargin = account.getC_equity() - account.getC_margin2();
		double part1Margin = availMargin / (1.0 - groupConfig.getMargin2Partion());
		return Math.max(0, account.getC_margin2() - (part1Margin - availMargin));
	}
	
	/**
	 * Sums the deposits cached for the default account, not the account given to forAccount; an
	 * empty array gives 0.
	 */
	private static double getTotalFundDeposit() {
		final AccountFundDeposit[] depositArray = TradeDataCache.getAccountFundDeposits(CommDataUtil.getDefaultAccount());
		double totalFund = 0;

		for (AccountFundDeposit deposit : depositArray)
			totalFund += deposit.getAmount();

		return totalFund;
	}
}
