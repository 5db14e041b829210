/*
 * Wraps one AccountStrategy and reads the account id, owner, group and base currency through it.
 * It also keeps a per-currency map of MoneyAccount objects beside c_ totals that are only stored
 * here, never computed. The strategy must be set before any delegating getter is called, and only
 * setMoneyAccount, removeMoneyAccount and resetMoneyAccounts change the map.
 */
package jedi.v7.comm.datastruct.DB;

import java.util.HashMap;

/**
 * One account: its settings (the strategy), its balances in each currency, and the totals
 * (the fields starting with c_) worked out in the account currency.
 */
public class AccountStore extends BasicDBData {
	private static final long serialVersionUID = 1L;
	/**
	 * Read by getAccountID, getAeid, getGroupName and getBasicCurrency on every call, so replacing
	 * it through setStrategy changes what they return; a null strategy makes each of them throw
	 * NullPointerException.
	 */
	private AccountStrategy strategy;
	private AccountCapitalStatus c_accountCapitalStatus;
	private double c_balance;
	private double c_equity;
	private double c_floatPL;
	private double c_floatRollover;
	private double c_freeze;
	private double c_margin2;
	private double c_openCommission;
	private double c_closeCommission;
	private double c_openMarginUsed;
	private double c_marginCall1Used;
	private double c_marginCall2Used;
	private double c_liquidationMarginUsed;
	private double c_marginOccupied4OpenTradeLocked;
	private double c_totleLots;
	/**
	 * Only stored and returned here; false until set_hasBeenFixed(true).
	 */
	private boolean _hasBeenFixed;
	/**
	 * Keyed by MoneyAccount.getCurrencyName(), so each currency name holds at most one account; it
	 * starts empty and is not transient, so it is serialized with the store.
	 */
	private HashMap moneyAccounts = new HashMap();

	public AccountStrategy getStrategy() {
		return strategy;
	}

	public void setStrategy(AccountStrategy strategy) {
		this.strategy = strategy;
	}

	public AccountCapitalStatus getC_accountCapitalStatus() {
		return c_accountCapitalStatus;
	}

	public void setC_accountCapitalStatus(AccountCapitalStatus c_accountCapitalStatus) {
		this.c_accountCapitalStatus = c_accountCapitalStatus;
	}

	public double getC_balance() {
		return c_balance;
	}

	public void setC_balance(double c_balance) {
		this.c_balance = c_balance;
	}

	public double getC_equity() {
		return c_equity;
	}

	public void setC_equity(double c_equity) {
		this.c_equity = c_equity;
	}

	public double getC_floatPL() {
		return c_floatPL;
	}

	public void setC_floatPL(double c_floatPL) {
		this.c_floatPL = c_floatPL;
	}

	public double getC_floatRollover() {
		return c_floatRollover;
	}

	public void setC_floatRollover(double c_floatRollover) {
		this.c_floatRollover = c_floatRollover;
	}

	public double getC_freeze() {
		return c_freeze;
	}

	public void setC_freeze(double c_freeze) {
		this.c_freeze = c_freeze;
	}

	public double getC_margin2() {
		return c_margin2;
	}

	public void setC_margin2(double c_margin2) {
		this.c_margin2 = c_margin2;
	}

	public double getC_openCommission() {
		return c_openCommission;
	}

	public void setC_openCommission(double c_openCommission) {
		this.c_openCommission = c_openCommission;
	}

	public double getC_closeCommission() {
		return c_closeCommission;
	}

	public void setC_closeCommission(double c_closeCommission) {
		this.c_closeCommission = c_closeCommission;
	}

	public double getC_openMarginUsed() {
		return c_openMarginUsed;
	}

	public void setC_openMarginUsed(double c_openMarginUsed) {
		this.c_openMarginUsed = c_openMarginUsed;
	}

	public double getC_marginCall1Used() {
		return c_marginCall1Used;
	}

	public void setC_marginCall1Used(double c_marginCall1Used) {
		this.c_marginCall1Used = c_marginCall1Used;
	}

	public double getC_marginCall2Used() {
		return c_marginCall2Used;
	}

	public void setC_marginCall2Used(double c_marginCall2Used) {
		this.c_marginCall2Used = c_marginCall2Used;
	}

	public double getC_liquidationMarginUsed() {
		return c_liquidationMarginUsed;
	}

	public void setC_liquidationMarginUsed(double c_liquidationMarginUsed) {
		this.c_liquidationMarginUsed = c_liquidationMarginUsed;
	}

	public double getC_marginOccupied4OpenTradeLocked() {
		return c_marginOccupied4OpenTradeLocked;
	}

	public void setC_marginOccupied4OpenTradeLocked(double c_marginOccupied4OpenTradeLocked) {
		this.c_marginOccupied4OpenTradeLocked = c_marginOccupied4OpenTradeLocked;
	}

	public double getC_totleLots() {
		return c_totleLots;
	}

	public void setC_totleLots(double c_totleLots) {
		this.c_totleLots = c_totleLots;
	}

	public boolean is_hasBeenFixed() {
		return _hasBeenFixed;
	}

	public void set_hasBeenFixed(boolean _hasBeenFixed) {
		this._hasBeenFixed = _hasBeenFixed;
	}

	/**
	 * The only constructor: the strategy is taken as given, and a null is not rejected here but
	 * fails later in the delegating getters.
	 */
	public AccountStore(AccountStrategy strategy) {
		this.strategy = strategy;
	}

	public long getAccountID() {
		return strategy.getAccount();
	}

	public String getAeid() {
		return strategy.getAeid();
	}

	public String getGroupName() {
		return strategy.getGroupName();
	}

	public String getBasicCurrency() {
		return strategy.getBasicCurrency();
	}

	/**
	 * Returns null when no account is stored under that currency name.
	 */
	public MoneyAccount getMoneyAccount(String currencyName) {
		return (MoneyAccount) moneyAccounts.get(currencyName);
	}

	/**
	 * Builds a new array on each call, in HashMap order rather than insertion order; the array is
	 * new, but its elements are the same MoneyAccount objects the map holds.
	 */
	public MoneyAccount[] getMoneyAccounts() {
		return (MoneyAccount[]) moneyAccounts.values().toArray(new MoneyAccount[0]);
	}

	/**
	 * A second account with the same currency name replaces the first; a null argument throws
	 * NullPointerException before the map changes.
	 */
	public void setMoneyAccount(MoneyAccount moneyAccount) {
		moneyAccounts.put(moneyAccount.getCurrencyName(), moneyAccount);
	}

	public void removeMoneyAccount(String currencyName) {
		moneyAccounts.remove(currencyName);
	}

	/**
	 * Clears before adding, so the result holds only the given array; if two entries share a
	 * currency name the later wins, e.g. [USD a, USD b] leaves only b. A null array, or a null
	 * element partway, throws after the clear, leaving the map empty or partly filled.
	 */
	public void resetMoneyAccounts(MoneyAccount[] accounts) {
		moneyAccounts.clear();
		for (int i = 0; i < accounts.length; i++) {
			setMoneyAccount(accounts[i]);
		}
	}
}
