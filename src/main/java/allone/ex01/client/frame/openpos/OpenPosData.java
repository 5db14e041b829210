/*
 * Plain holder for one open-position row: instrument, account, lots, prices, profit figures,
 * charges and a selected flag, written through setters and read through getters.
 */
package allone.ex01.client.frame.openpos;

public class OpenPosData {
	private String instrument;
	private long account;
	private double lots;
	private double openPrice;
	private double floatPL;
	private double rollover;
	private double commission;
	/**
	 * selected is also what isBuy returns, so setSelected changes both.
	 */
	private boolean selected;
	private double margin;
	private double realizedPL;
	
	public double getCommission() {
		return commission;
	}
	public void setCommission(double commission) {
		this.commission = commission;
	}
	public boolean isSelected() {
		return selected;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	public String getInstrument() {
		return instrument;
	}
	public void setInstrument(String instrument) {
		this.instrument = instrument;
	}
	public long getAccount() {
		return account;
	}
	public void setAccount(long account) {
		this.account = account;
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
	public double getFloatPL() {
		return floatPL;
	}
	public void setFloatPL(double floatPL) {
		this.floatPL = floatPL;
	}
	public double getRollover() {
		return rollover;
	}
	public void setRollover(double rollover) {
		this.rollover = rollover;
	}
	public double getMargin() {
		return margin;
	}
	public void setMargin(double margin) {
		this.margin = margin;
	}
	/**
	 * The selected flag is the buy side of the net position: true closes at the bid.
	 */
	public boolean isBuy() {
		return selected;
	}
	/**
	 * The open price of a net position is the average price of its trades.
	 */
	public double getAvgPrice() {
		return openPrice;
	}
	/**
	 * getNetPrice and getAvgPrice both return openPrice, so setOpenPrice changes both of them.
	 */
	public double getNetPrice() {
		return openPrice;
	}
	/**
	 * getNetPL is floatPL and getVolume is lots; no separate fields stand behind these getters.
	 */
	public double getNetPL() {
		return floatPL;
	}
	public double getRealizedPL() {
		return realizedPL;
	}
	public void setRealizedPL(double realizedPL) {
		this.realizedPL = realizedPL;
	}
	public double getVolume() {
		return lots;
	}
	/**
	 * The sum of the two charges; for example, commission 1.5 and rollover -0.25 give 1.25.
	 */
	public double getCommRollover() {
		return commission + rollover;
	}
	@Override
	public String toString(){
		// margin, realizedPL and selected are left out of this text.
		return "instrument="+instrument+",account="+account+",lots="+lots+",openPrice="+openPrice+",floatPL="+floatPL+",rollover="+rollover+",commision="+commission;
	}
	
}
