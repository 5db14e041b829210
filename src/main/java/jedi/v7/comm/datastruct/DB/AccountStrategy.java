/*
 * Settings of one account held as plain fields; AccountStore reads account, aeid, groupName and
 * basicCurrency from it, and every setter stores its value unchecked.
 */
package jedi.v7.comm.datastruct.DB;

import java.util.Date;

/**
 * The settings of one account: its owner, group, currency, introducing broker and trade state.
 */
public class AccountStrategy extends BasicDBData {
	private static final long serialVersionUID = 1L;
	private long account;
	private String aeid;
	private String groupName;
	private String basicCurrency;
	private long IBAC;
	private String chargeStrategeID;
	/**
	 * isDead, isTradeable and isUptrade are ints, not booleans, and start at 0; this class gives
	 * no meaning to their values, so read them with the same codes the writer used.
	 */
	private int isDead;
	private int isTradeable;
	private int isUptrade;
	/**
	 * A day kept as a String; this class fixes no format for it.
	 */
	private String openTradeDay;
	/**
	 * A mutable Date held by reference: setLastTradeTime keeps the caller's object and
	 * getLastTradeTime hands it back, so a later change to that Date shows up here.
	 */
	private Date lastTradeTime;

	public long getAccount() {
		return account;
	}

	public void setAccount(long account) {
		this.account = account;
	}

	public String getAeid() {
		return aeid;
	}

	public void setAeid(String aeid) {
		this.aeid = aeid;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getBasicCurrency() {
		return basicCurrency;
	}

	public void setBasicCurrency(String basicCurrency) {
		this.basicCurrency = basicCurrency;
	}

	public long getIBAC() {
		return IBAC;
	}

	public void setIBAC(long IBAC) {
		this.IBAC = IBAC;
	}

	public String getChargeStrategeID() {
		return chargeStrategeID;
	}

	public void setChargeStrategeID(String chargeStrategeID) {
		this.chargeStrategeID = chargeStrategeID;
	}

	public int getIsDead() {
		return isDead;
	}

	public void setIsDead(int isDead) {
		this.isDead = isDead;
	}

	public int getIsTradeable() {
		return isTradeable;
	}

	public void setIsTradeable(int isTradeable) {
		this.isTradeable = isTradeable;
	}

	public int getIsUptrade() {
		return isUptrade;
	}

	public void setIsUptrade(int isUptrade) {
		this.isUptrade = isUptrade;
	}

	public String getOpenTradeDay() {
		return openTradeDay;
	}

	public void setOpenTradeDay(String openTradeDay) {
		this.openTradeDay = openTradeDay;
	}

	public Date getLastTradeTime() {
		return lastTradeTime;
	}

	public void setLastTradeTime(Date lastTradeTime) {
		this.lastTradeTime = lastTradeTime;
	}
}
