/*
 * Holds one open position as plain properties in two groups: the stored facts of the trade, such
 * as ticket, split numbers, side, size, prices, rollover, realized profit and opening commission,
 * and the underscore-prefixed working figures for floating profit, margins and closing commission.
 * No method computes anything; working fields stay 0 or false until other code sets them, and
 * every getter returns the last stored value.
 */
package jedi.v7.comm.datastruct.DB;

import java.sql.Timestamp;

/**
 * One open position; the fields starting with '_' are worked out from the current price.
 */
public class TTrade4CFD extends BasicDBData {
	private static final long serialVersionUID = 1L;
	private long ticket;
	private int splitNo;
	/**
	 * splitNo and osplitNo are separate ints with no rule between them in this class.
	 */
	private int osplitNo;
	private long account;
	private String instrument;
	private int buySell;
	private double lots;
	private double openPrice;
	/**
	 * Kept apart from openPrice; neither setter touches the other, so changing openPrice leaves
	 * this value as it was.
	 */
	private double oriOpenPrice;
	private Timestamp openTime;
	/**
	 * corOrderID is a long, the same type as orderID on the order records.
	 */
	private long corOrderID;
	private double rollover;
	private double realizedRollover;
	private double realizedPL;
	private double commision_4Open;
	/**
	 * commision_currency is a String kept beside the double commission, while
	 * _closeCommissionInAccountCurrency is a plain amount; this class converts nothing between
	 * them.
	 */
	private String commision_currency;
	private double _floatPL;
	/**
	 * The four _marginOccupied4 fields and _totalMargin are independent doubles; _totalMargin is
	 * not summed from the others here, so whoever sets them must keep any relation between them.
	 */
	private double _marginOccupied4OpenTrade;
	private double _marginOccupied4MarginCall1;
	private double _marginOccupied4MarginCall2;
	private double _marginOccupied4Liquidation;
	private double _totalMargin;
	private double _closeCommissionInAccountCurrency;
	/**
	 * Starts false on every new object and changes only through set_hasBeenFixed; its getter uses
	 * the boolean form is_hasBeenFixed.
	 */
	private boolean _hasBeenFixed;

	public long getTicket() {
		return ticket;
	}

	public void setTicket(long ticket) {
		this.ticket = ticket;
	}

	public int getSplitNo() {
		return splitNo;
	}

	public void setSplitNo(int splitNo) {
		this.splitNo = splitNo;
	}

	public int getOsplitNo() {
		return osplitNo;
	}

	public void setOsplitNo(int osplitNo) {
		this.osplitNo = osplitNo;
	}

	public long getAccount() {
		return account;
	}

	public void setAccount(long account) {
		this.account = account;
	}

	public String getInstrument() {
		return instrument;
	}

	public void setInstrument(String instrument) {
		this.instrument = instrument;
	}

	public int getBuySell() {
		return buySell;
	}

	public void setBuySell(int buySell) {
		this.buySell = buySell;
	}

	public double getLots() {
		return lots;
	}

	public void setLots(double lots) {
		this.lots = lots;
	}

	public double getOpenPrice() {
		return openPrice;
	}

	public void setOpenPrice(double openPrice) {
		this.openPrice = openPrice;
	}

	public double getOriOpenPrice() {
		return oriOpenPrice;
	}

	public void setOriOpenPrice(double oriOpenPrice) {
		this.oriOpenPrice = oriOpenPrice;
	}

	public Timestamp getOpenTime() {
		return openTime;
	}

	public void setOpenTime(Timestamp openTime) {
		this.openTime = openTime;
	}

	public long getCorOrderID() {
		return corOrderID;
	}

	public void setCorOrderID(long corOrderID) {
		this.corOrderID = corOrderID;
	}

	public double getRollover() {
		return rollover;
	}

	public void setRollover(double rollover) {
		this.rollover = rollover;
	}

	public double getRealizedRollover() {
		return realizedRollover;
	}

	public void setRealizedRollover(double realizedRollover) {
		this.realizedRollover = realizedRollover;
	}

	public double getRealizedPL() {
		return realizedPL;
	}

	public void setRealizedPL(double realizedPL) {
		this.realizedPL = realizedPL;
	}

	public double getCommision_4Open() {
		return commision_4Open;
	}

	public void setCommision_4Open(double commision_4Open) {
		this.commision_4Open = commision_4Open;
	}

	public String getCommision_currency() {
		return commision_currency;
	}

	public void setCommision_currency(String commision_currency) {
		this.commision_currency = commision_currency;
	}

	/**
	 * Accessors of underscore fields keep the underscore, as in get_floatPL, so bean introspection
	 * sees property names that begin with '_'.
	 */
	public double get_floatPL() {
		return _floatPL;
	}

	public void set_floatPL(double _floatPL) {
		this._floatPL = _floatPL;
	}

	public double get_marginOccupied4OpenTrade() {
		return _marginOccupied4OpenTrade;
	}

	public void set_marginOccupied4OpenTrade(double _marginOccupied4OpenTrade) {
		this._marginOccupied4OpenTrade = _marginOccupied4OpenTrade;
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

	public double get_totalMargin() {
		return _totalMargin;
	}

	public void set_totalMargin(double _totalMargin) {
		this._totalMargin = _totalMargin;
	}

	public double get_closeCommissionInAccountCurrency() {
		return _closeCommissionInAccountCurrency;
	}

	public void set_closeCommissionInAccountCurrency(double _closeCommissionInAccountCurrency) {
		this._closeCommissionInAccountCurrency = _closeCommissionInAccountCurrency;
	}

	public boolean is_hasBeenFixed() {
		return _hasBeenFixed;
	}

	public void set_hasBeenFixed(boolean _hasBeenFixed) {
		this._hasBeenFixed = _hasBeenFixed;
	}
}
