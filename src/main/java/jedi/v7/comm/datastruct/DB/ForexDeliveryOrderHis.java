/*
 * Bean of a finished delivery order: the open order's fields in the same order, followed by the
 * dealer, address and time of the delivery. This class has no constructor or method that builds it
 * from a ForexDeliveryOrder, so every field, the three delivery ones included, is set one by one
 * through the setters.
 */
package jedi.v7.comm.datastruct.DB;

import java.sql.Timestamp;

/**
 * One order to deliver currency, done.
 */
public class ForexDeliveryOrderHis extends BasicDBData {
	/**
	 * Fixed at 1L like the other beans; since each class is its own serialized type, a stream of
	 * an open order cannot be read as this class even though the fields match.
	 */
	private static final long serialVersionUID = 1L;
	private long orderId;
	/**
	 * An int here, against a long in ForexDeliveryOrder, so a ticket above Integer.MAX_VALUE
	 * cannot be held; 3000000000, for example, does not fit.
	 */
	private int ticket;
	private int splitno;
	private long account;
	private String userName;
	private String instrument;
	private String currencyName;
	/**
	 * The int codes keep the same names as in the open order; this class adds no meaning or check
	 * for them.
	 */
	private int type;
	private int buysell;
	private int state;
	private int optType;
	private String optName;
	private String buyCcy;
	private double buyAmount;
	private String sellCcy;
	private double sellAmount;
	private double quotePrice;
	private double deliveryPrice;
	private double commission;
	/**
	 * tradeDay and tradeTime are separate from deliveryTime below; nothing here requires the
	 * delivery to come after the trade.
	 */
	private String tradeDay;
	private Timestamp tradeTime;
	private String ipAddress;
	private String description;
	private String userComment;
	/**
	 * The three delivery fields exist only in this class and stay null until their setters are
	 * called, so an object built without them carries no delivery data.
	 */
	private String deliveryDealer;
	private String deliveryIp;
	/**
	 * Like tradeTime, a mutable Timestamp held by reference: the setter keeps the caller's object
	 * and the getter returns that same object.
	 */
	private Timestamp deliveryTime;

	public long getOrderId() {
		return orderId;
	}

	public void setOrderId(long orderId) {
		this.orderId = orderId;
	}

	public int getTicket() {
		return ticket;
	}

	public void setTicket(int ticket) {
		this.ticket = ticket;
	}

	public int getSplitno() {
		return splitno;
	}

	public void setSplitno(int splitno) {
		this.splitno = splitno;
	}

	public long getAccount() {
		return account;
	}

	public void setAccount(long account) {
		this.account = account;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getInstrument() {
		return instrument;
	}

	public void setInstrument(String instrument) {
		this.instrument = instrument;
	}

	public String getCurrencyName() {
		return currencyName;
	}

	public void setCurrencyName(String currencyName) {
		this.currencyName = currencyName;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getBuysell() {
		return buysell;
	}

	public void setBuysell(int buysell) {
		this.buysell = buysell;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getOptType() {
		return optType;
	}

	public void setOptType(int optType) {
		this.optType = optType;
	}

	public String getOptName() {
		return optName;
	}

	public void setOptName(String optName) {
		this.optName = optName;
	}

	public String getBuyCcy() {
		return buyCcy;
	}

	public void setBuyCcy(String buyCcy) {
		this.buyCcy = buyCcy;
	}

	public double getBuyAmount() {
		return buyAmount;
	}

	public void setBuyAmount(double buyAmount) {
		this.buyAmount = buyAmount;
	}

	public String getSellCcy() {
		return sellCcy;
	}

	public void setSellCcy(String sellCcy) {
		this.sellCcy = sellCcy;
	}

	public double getSellAmount() {
		return sellAmount;
	}

	public void setSellAmount(double sellAmount) {
		this.sellAmount = sellAmount;
	}

	public double getQuotePrice() {
		return quotePrice;
	}

	public void setQuotePrice(double quotePrice) {
		this.quotePrice = quotePrice;
	}

	public double getDeliveryPrice() {
		return deliveryPrice;
	}

	public void setDeliveryPrice(double deliveryPrice) {
		this.deliveryPrice = deliveryPrice;
	}

	public double getCommission() {
		return commission;
	}

	public void setCommission(double commission) {
		this.commission = commission;
	}

	public String getTradeDay() {
		return tradeDay;
	}

	public void setTradeDay(String tradeDay) {
		this.tradeDay = tradeDay;
	}

	public Timestamp getTradeTime() {
		return tradeTime;
	}

	public void setTradeTime(Timestamp tradeTime) {
		this.tradeTime = tradeTime;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getUserComment() {
		return userComment;
	}

	public void setUserComment(String userComment) {
		this.userComment = userComment;
	}

	public String getDeliveryDealer() {
		return deliveryDealer;
	}

	public void setDeliveryDealer(String deliveryDealer) {
		this.deliveryDealer = deliveryDealer;
	}

	public String getDeliveryIp() {
		return deliveryIp;
	}

	public void setDeliveryIp(String deliveryIp) {
		this.deliveryIp = deliveryIp;
	}

	public Timestamp getDeliveryTime() {
		return deliveryTime;
	}

	public void setDeliveryTime(Timestamp deliveryTime) {
		this.deliveryTime = deliveryTime;
	}
}
