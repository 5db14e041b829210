/*
 * Holds one account's balance figures for one currency: raw amounts by kind, plus a second set of
 * underscore-prefixed figures and a boolean marker. Each getter returns its field and each setter
 * stores its argument unchanged. No setter updates another field, so the underscore figures and
 * _hasBeenFixed change only when a caller sets them, and nothing here keeps them in step with the
 * raw amounts. Every amount is a double and defaults to 0.0.
 */
package jedi.v7.comm.datastruct.DB;

/**
 * The balance of one account in one currency; the fields starting with '_' are worked out
 * from the open positions.
 */
public class MoneyAccount extends BasicDBData {
	private static final long serialVersionUID = 1L;
	private long account;
	/**
	 * Free text; nothing here checks it against Instrument's currencyName or any list of
	 * currencies.
	 */
	private String currencyName;
	/**
	 * beginBalance through margin2 are independent doubles. No total is summed here, and each can
	 * be set to any sign.
	 */
	private double beginBalance;
	private double deposit;
	private double withdraw;
	private double transfer;
	private double adjust;
	private double charge;
	private double commision;
	private double other;
	private double rollover;
	private double tradePL;
	private double freeze;
	private double margin2;
	/**
	 * This field and the figures below it start at 0.0, so before a caller fills them they read as
	 * zero rather than as missing.
	 */
	private double _floatPL;
	private double _rollover;
	/**
	 * This and _marginOccupied4OpenTradeLocked are separate doubles, and nothing here adds them
	 * together or compares them.
	 */
	private double _marginOccupied4OpenTrade;
	private double _marginOccupied4OpenTradeLocked;
	private double _marginOccupied4MarginCall1;
	private double _marginOccupied4MarginCall2;
	private double _marginOccupied4Liquidation;
	/**
	 * The only boolean field. It starts false, and its getter takes the is_ prefix rather than
	 * get_ because it returns a boolean.
	 */
	private boolean _hasBeenFixed;

	public long getAccount() {
		return account;
	}

	public void setAccount(long account) {
		this.account = account;
	}

	public String getCurrencyName() {
		return currencyName;
	}

	public void setCurrencyName(String currencyName) {
		this.currencyName = currencyName;
	}

	public double getBeginBalance() {
		return beginBalance;
	}

	public void setBeginBalance(double beginBalance) {
		this.beginBalance = beginBalance;
	}

	public double getDeposit() {
		return deposit;
	}

	public void setDeposit(double deposit) {
		this.deposit = deposit;
	}

	public double getWithdraw() {
		return withdraw;
	}

	public void setWithdraw(double withdraw) {
		this.withdraw = withdraw;
	}

	public double getTransfer() {
		return transfer;
	}

	public void setTransfer(double transfer) {
		this.transfer = transfer;
	}

	public double getAdjust() {
		return adjust;
	}

	public void setAdjust(double adjust) {
		this.adjust = adjust;
	}

	public double getCharge() {
		return charge;
	}

	public void setCharge(double charge) {
		this.charge = charge;
	}

	public double getCommision() {
		return commision;
	}

	public void setCommision(double commision) {
		this.commision = commision;
	}

	public double getOther() {
		return other;
	}

	public void setOther(double other) {
		this.other = other;
	}

	public double getRollover() {
		return rollover;
	}

	public void setRollover(double rollover) {
		this.rollover = rollover;
	}

	public double getTradePL() {
		return tradePL;
	}

	public void setTradePL(double tradePL) {
		this.tradePL = tradePL;
	}

	public double getFreeze() {
		return freeze;
	}

	public void setFreeze(double freeze) {
		this.freeze = freeze;
	}

	public double getMargin2() {
		return margin2;
	}

	public void setMargin2(double margin2) {
		this.margin2 = margin2;
	}

	public double get_floatPL() {
		return _floatPL;
	}

	public void set_floatPL(double _floatPL) {
		this._floatPL = _floatPL;
	}

	public double get_rollover() {
		return _rollover;
	}

	public void set_rollover(double _rollover) {
		this._rollover = _rollover;
	}

	public double get_marginOccupied4OpenTrade() {
		return _marginOccupied4OpenTrade;
	}

	public void set_marginOccupied4OpenTrade(double _marginOccupied4OpenTrade) {
		this._marginOccupied4OpenTrade = _marginOccupied4OpenTrade;
	}

	public double get_marginOccupied4OpenTradeLocked() {
		return _marginOccupied4OpenTradeLocked;
	}

	public void set_marginOccupied4OpenTradeLocked(double _marginOccupied4OpenTradeLocked) {
		this._marginOccupied4OpenTradeLocked = _marginOccupied4OpenTradeLocked;
	}

	public double get_marginOccupied4MarginCall1() {
		return _marginOccupied4MarginCall1;
	}

	public void set_marginOccupied4MarginCall1(double _marginOccupied4MarginCall1) {
		this._marginOccupied4MarginCall1 = _marginOccupied4MarginCall1;
	}

	public double get_marginOccupied4MarginCall2() {
		return _marginOccupied4MarginCall2;
	}

	public void set_marginOccupied4MarginCall2(double _marginOccupied4MarginCall2) {
		this._marginOccupied4MarginCall2 = _marginOccupied4MarginCall2;
	}

	public double get_marginOccupied4Liquidation() {
		return _marginOccupied4Liquidation;
	}

	public void set_marginOccupied4Liquidation(double _marginOccupied4Liquidation) {
		this._marginOccupied4Liquidation = _marginOccupied4Liquidation;
	}

	public boolean is_hasBeenFixed() {
		return _hasBeenFixed;
	}

	public void set_hasBeenFixed(boolean _hasBeenFixed) {
		this._hasBeenFixed = _hasBeenFixed;
	}
}
