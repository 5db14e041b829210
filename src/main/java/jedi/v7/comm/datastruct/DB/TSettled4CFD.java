/*
 * Records one closed position as plain properties: what was traded and in which direction, the
 * open and close prices and times, profit or loss, rollover figures, the commissions for opening
 * and closing, and a reason code. No value is derived here; profitLoss is stored as given and is
 * not computed from the prices, lots or commissions held beside it.
 */
package jedi.v7.comm.datastruct.DB;

import java.sql.Timestamp;

/**
 * One closed position.
 */
public class TSettled4CFD extends BasicDBData {
	private static final long serialVersionUID = 1L;
	private long ticket;
	private int splitno;
	private String instrument;
	private int buysell;
	private double lots;
	private double openPrice;
	/**
	 * Both times are java.sql.Timestamp, which is mutable; the setters keep the caller's object
	 * rather than a copy.
	 */
	private Timestamp openTime;
	private double closePrice;
	private Timestamp closeTime;
	private double profitLoss;
	private double rollover;
	private double realizedRollover;
	/**
	 * Opening and closing commission are kept in separate fields, so any total commission must be
	 * summed by the caller.
	 */
	private double commision_4open;
	private double commision_4Close;
	/**
	 * reason is a bare int code with no meaning given to its values here.
	 */
	private int reason;

	public long getTicket() {
		return ticket;
	}

	public void setTicket(long ticket) {
		this.ticket = ticket;
	}

	public int getSplitno() {
		return splitno;
	}

	public void setSplitno(int splitno) {
		this.splitno = splitno;
	}

	public String getInstrument() {
		return instrument;
	}

	public void setInstrument(String instrument) {
		this.instrument = instrument;
	}

	public int getBuysell() {
		return buysell;
	}

	public void setBuysell(int buysell) {
		this.buysell = buysell;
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

	public Timestamp getOpenTime() {
		return openTime;
	}

	public void setOpenTime(Timestamp openTime) {
		this.openTime = openTime;
	}

	public double getClosePrice() {
		return closePrice;
	}

	public void setClosePrice(double closePrice) {
		this.closePrice = closePrice;
	}

	public Timestamp getCloseTime() {
		return closeTime;
	}

	public void setCloseTime(Timestamp closeTime) {
		this.closeTime = closeTime;
	}

	public double getProfitLoss() {
		return profitLoss;
	}

	public void setProfitLoss(double profitLoss) {
		this.profitLoss = profitLoss;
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

	public double getCommision_4open() {
		return commision_4open;
	}

	public void setCommision_4open(double commision_4open) {
		this.commision_4open = commision_4open;
	}

	public double getCommision_4Close() {
		return commision_4Close;
	}

	public void setCommision_4Close(double commision_4Close) {
		this.commision_4Close = commision_4Close;
	}

	public int getReason() {
		return reason;
	}

	public void setReason(int reason) {
		this.reason = reason;
	}
}
