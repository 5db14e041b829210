/*
 * Mutable holder for one trade request's parameters, filled by the caller and read by the confirm
 * dialog and the order thread. Which fields are used depends on the action: lots, stop loss, take
 * profit and trailing for an open, the ticket for a single close, and the order ids for a bulk
 * close.
 */
package allone.ex01.client.frame.price;

public class TradeDetail {
	
	private long accountId; 
	private String instrument; 
	private boolean buy; 
	private double lots; 
	private double limitPrice;
	private int tradeType;
	private boolean hedged;
	/**
	 * The setter stores the caller's array and the getter returns that same array.
	 */
	private long[] orderIds; 
	
	private double stopLoss;
	private double takeProfit;
	
	private boolean trailing;
	
	private long ticket;
	
	public long getAccountId() {
		return accountId;
	}
	public void setAccountId(long accountId) {
		this.accountId = accountId;
	}
	public String getInstrument() {
		return instrument;
	}
	public void setInstrument(String instrument) {
		this.instrument = instrument;
	}
	public boolean isBuy() {
		return buy;
	}
	public void setBuy(boolean buy) {
		this.buy = buy;
	}
	public double getLots() {
		return lots;
	}
	public void setLots(double lots) {
		this.lots = lots;
	}
	public double getLimitPrice() {
		return limitPrice;
	}
	public void setLimitPrice(double limitPrice) {
		this.limitPrice = limitPrice;
	}
	public int getTradeType() {
		return tradeType;
	}
	public void setTradeType(int tradeType) {
		this.tradeType = tradeType;
	}
	public boolean isHedged() {
		return hedged;
	}
	public void setHedged(boolean hedged) {
		this.hedged = hedged;
	}
	public long[] getOrderIds() {
		return orderIds;
	}
	public void setOrderIds(long[] orderIds) {
		this.orderIds = orderIds;
	}
	public double getStopLoss() {
		return stopLoss;
	}
	public void setStopLoss(double stopLoss) {
		this.stopLoss = stopLoss;
	}
	public double getTakeProfit() {
		return takeProfit;
	}
	public void setTakeProfit(double takeProfit) {
		this.takeProfit = takeProfit;
	}

	public boolean isTrailing() {
		return trailing;
	}
	public void setTrailing(boolean trailing) {
		this.trailing = trailing;
	}
	/**
	 * isBuyOrder and setBuyOrder read and write the same buy field as isBuy and setBuy.
	 */
	public boolean isBuyOrder() {
		return buy;
	}
	public void setBuyOrder(boolean buyOrder) {
		this.buy = buyOrder;
	}
	public long getTicket() {
		return ticket;
	}
	public void setTicket(long ticket) {
		this.ticket = ticket;
	}

}
