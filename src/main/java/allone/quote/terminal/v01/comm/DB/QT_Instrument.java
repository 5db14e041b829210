/*
 * Carries one instrument's settings as plain fields, each with a getter and setter, and check
 * decides whether another record matches this one on the settings it compares. A caller fills both
 * records through the setters and then calls check on one with the other as argument. No state is
 * shared between instances, and check changes neither record.
 */
package allone.quote.terminal.v01.comm.DB;

import allone.quote.terminal.v01.comm.BasicDBData4QT;

public class QT_Instrument extends BasicDBData4QT{

	/**
	 * If instances go through Java serialization, this value must stay the same on the writing and
	 * reading sides, or reading an older stream fails.
	 */
	private static final long serialVersionUID = -328455284508245466L;
	private String instrument; //商品名称
	private String merchandiseName; //商品类别名称
	private String currencyName; //币种名称
	private int digits; //小数点位数
	private int amountPerLot; //每手份数
	private int SpreadType; //点差类型
	private double spreads;//买卖平均点差
	private int spike; //最大偏离点数
	private int shade; //行情偏离点
	private int extraDigit; //扩展小数位
	private int autoRates; //自动拉汇率
	private int tradeable; //是否可交易
	private int priceValidTimeGap; //行情首末时间差
	private int IsDead;//商品有效性
	private String description;//描述
	private String marketOpenTimeType;//开市时间类型名称
	
	/**
	 * Returns true only when twelve settings match, stopping at the first mismatch. instrument,
	 * shade, autoRates and description are not compared, so two records that differ only there
	 * still pass. merchandiseName and currencyName on this record must not be null, or the first
	 * two calls throw NullPointerException; nulls on the other record just give false.
	 */
	public boolean check(QT_Instrument qt_Instrument){
		if(!this.merchandiseName.equals(qt_Instrument.getMerchandiseName()))
			return false;
		if(!this.currencyName.equals(qt_Instrument.getCurrencyName()))
			return false;
		if(this.digits != qt_Instrument.getDigits())
			return false;
		if(this.amountPerLot != qt_Instrument.getAmountPerLot())
			return false;
	    if(this.SpreadType != qt_Instrument.getSpreadType())
	    	return false;
		// Doubles are compared exactly, so 1.5 and 1.5000000001 count as different spreads.
		if(this.spreads != qt_Instrument.getSpreads())
			return false;
	    if(this.spike != qt_Instrument.getSpike())
	    	return false;
	    if(this.extraDigit != qt_Instrument.getExtraDigit())
	    	return false;
	    if(this.tradeable != qt_Instrument.getTradeable())
	    	return false;
	    if(this.priceValidTimeGap != qt_Instrument.getPriceValidTimeGap())
	    	return false;
	    if(this.IsDead != qt_Instrument.getIsDead())
	    	return false;
	    // Two null types count as equal. A null here against a set value fails on this line, and a
	    // set value here against a null fails in equals on the next check.
	    if(this.marketOpenTimeType == null && qt_Instrument.getMarketOpenTimeType() != null)
			return false;
	    if(this.marketOpenTimeType != null && !this.marketOpenTimeType.equals(qt_Instrument.getMarketOpenTimeType()))
	    	return false;
	    return true;
	}
	
	public String getInstrument() {
		return instrument;
	}
	public void setInstrument(String instrument) {
		this.instrument = instrument;
	}
	public String getMerchandiseName() {
		return merchandiseName;
	}
	public void setMerchandiseName(String merchandiseName) {
		this.merchandiseName = merchandiseName;
	}
	public String getCurrencyName() {
		return currencyName;
	}
	public void setCurrencyName(String currencyName) {
		this.currencyName = currencyName;
	}
	public int getDigits() {
		return digits;
	}
	public void setDigits(int digits) {
		this.digits = digits;
	}
	public int getAmountPerLot() {
		return amountPerLot;
	}
	public void setAmountPerLot(int amountPerLot) {
		this.amountPerLot = amountPerLot;
	}
	public int getSpreadType() {
		return SpreadType;
	}
	public void setSpreadType(int spreadType) {
		SpreadType = spreadType;
	}
	public double getSpreads() {
		return spreads;
	}
	public void setSpreads(double spreads) {
		this.spreads = spreads;
	}
	public int getSpike() {
		return spike;
	}
	public void setSpike(int spike) {
		this.spike = spike;
	}
	public int getShade() {
		return shade;
	}
	public void setShade(int shade) {
		this.shade = shade;
	}
	public int getExtraDigit() {
		return extraDigit;
	}
	public void setExtraDigit(int extraDigit) {
		this.extraDigit = extraDigit;
	}
	public int getAutoRates() {
		return autoRates;
	}
	public void setAutoRates(int autoRates) {
		this.autoRates = autoRates;
	}
	public int getTradeable() {
		return tradeable;
	}
	public void setTradeable(int tradeable) {
		this.tradeable = tradeable;
	}
	public int getPriceValidTimeGap() {
		return priceValidTimeGap;
	}
	public void setPriceValidTimeGap(int priceValidTimeGap) {
		this.priceValidTimeGap = priceValidTimeGap;
	}
	public int getIsDead() {
		return IsDead;
	}
	public void setIsDead(int isDead) {
		IsDead = isDead;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getMarketOpenTimeType() {
		return marketOpenTimeType;
	}
	public void setMarketOpenTimeType(String marketOpenTimeType) {
		this.marketOpenTimeType = marketOpenTimeType;
	}
}
