/*
 * Carries the full trading setup of one instrument as plain fields: identity and display text, lot
 * and digit limits, order distance limits, commission, margin levels, order automation settings
 * and interest terms. Each getter returns its field and each setter stores its argument unchanged,
 * so nothing here checks ranges, keeps fields consistent with one another, or computes anything.
 * Fields named is..., auto... or ...tradeable are ints rather than booleans, so any int a caller
 * stores is kept as is. The visibility, automation, lot and margin fields share names and types
 * with InstrumentsAccountCfg and InstrumentsGroupCfg, which also carry an instrument field.
 */
package jedi.v7.comm.datastruct.DB;

/**
 * One tradeable instrument and its trading rules: lots, digits, order gaps, commission, margin
 * percentages and interest.
 */
public class Instrument extends BasicDBData {
	/**
	 * If objects of this class are serialized, Java compares this stamp when reading one back, and
	 * changing it makes copies written earlier fail to load.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The same kind of instrument text is held in the instrument fields of InstrumentsAccountCfg,
	 * InstrumentsGroupCfg, OpenPositionSummary and PriceWarning. It has no initializer, so it is
	 * null until set.
	 */
	private String instrument;
	private String instrumentType;
	private String subType;
	private String merchandiseName;
	private String currencyName;
	private String treeNodeName;
	private String secType;
	/**
	 * Kept as a String, so no date format is parsed or checked here, and callers reading it must
	 * agree on the text layout.
	 */
	private String expireDate;
	/**
	 * A plain int; nothing in this class orders instruments by it.
	 */
	private int sort;
	/**
	 * This and the next two flags are ints, so any int is stored without complaint. A new object
	 * holds 0 in each, which cannot be told apart from a stored 0.
	 */
	private int isDead;
	private int isHot;
	private int isVisable;
	/**
	 * Digits and extraDigit are separate ints; nothing here adds the two together or limits either
	 * one.
	 */
	private int digits;
	private int extraDigit;
	/**
	 * minLots is a double, so a fraction such as 0.01 fits. maxLots below is an int and holds only
	 * whole lots: a value of 2.5 must be cast before setMaxLots accepts it, and the cast drops it
	 * to 2. Nothing checks that minLots stays at or below maxLots.
	 */
	private double minLots;
	private int maxLots;
	/**
	 * A double like minLots; no setter compares it with minLots or maxLots.
	 */
	private double minUptradeLots;
	private double amountPerLot;
	/**
	 * This field and moveStopMinGap, guaranteeStopMinPriceGap and priceValidTimeGap are ints, so a
	 * fractional distance or time cannot be stored in them.
	 */
	private int safeGap4OpenOrder;
	private int moveStopMinGap;
	private int canUseGuaranteeStop;
	private int guaranteeStopMinPriceGap;
	private int guaranteeStopChargePoint;
	/**
	 * An int code with no named values in this class. The commission doubles below are stored
	 * whatever its value is.
	 */
	private int commCaculateStyle;
	private double openCommision;
	private double closeCommision;
	/**
	 * Stored apart from openCommision and closeCommision; nothing here applies it to them as a
	 * floor or in any other way.
	 */
	private double minimumCommision4PerCalulate;
	/**
	 * Like commCaculateStyle and interestType, this is a bare int code with no named values here.
	 */
	private int marginType;
	/**
	 * The four margin percentages are independent doubles that start at 0.0. Nothing here compares
	 * them with one another, so no order among them is kept by this class.
	 */
	private double openMarginPercentage;
	private double marginCall1Percentage;
	private double marginCall2Percentage;
	private double liquidationMarginPercentage;
	private int autoMkt;
	private int autoLim;
	private int autoStop;
	private int mktTradeable;
	private int tradeable;
	private int priceValidTimeGap;
	private int foreceToUptrade;
	private int valueDayDelay;
	private int isRolloverContainsHoliday;
	/**
	 * The interest adjust and fixed interest doubles below are all stored regardless of this code,
	 * so this class alone cannot show which of them applies.
	 */
	private int interestType;
	private double interestAdjustBuy;
	private double interestAdjustSell;
	private double fixedInterestBuy;
	private double fixedInterestSell;

	public String getInstrument() {
		return instrument;
	}

	public void setInstrument(String instrument) {
		this.instrument = instrument;
	}

	public String getInstrumentType() {
		return instrumentType;
	}

	public void setInstrumentType(String instrumentType) {
		this.instrumentType = instrumentType;
	}

	public String getSubType() {
		return subType;
	}

	public void setSubType(String subType) {
		this.subType = subType;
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

	public String getTreeNodeName() {
		return treeNodeName;
	}

	public void setTreeNodeName(String treeNodeName) {
		this.treeNodeName = treeNodeName;
	}

	public String getSecType() {
		return secType;
	}

	public void setSecType(String secType) {
		this.secType = secType;
	}

	public String getExpireDate() {
		return expireDate;
	}

	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public int getIsDead() {
		return isDead;
	}

	public void setIsDead(int isDead) {
		this.isDead = isDead;
	}

	public int getIsHot() {
		return isHot;
	}

	public void setIsHot(int isHot) {
		this.isHot = isHot;
	}

	public int getIsVisable() {
		return isVisable;
	}

	public void setIsVisable(int isVisable) {
		this.isVisable = isVisable;
	}

	public int getDigits() {
		return digits;
	}

	public void setDigits(int digits) {
		this.digits = digits;
	}

	public int getExtraDigit() {
		return extraDigit;
	}

	public void setExtraDigit(int extraDigit) {
		this.extraDigit = extraDigit;
	}

	public double getMinLots() {
		return minLots;
	}

	public void setMinLots(double minLots) {
		this.minLots = minLots;
	}

	public int getMaxLots() {
		return maxLots;
	}

	public void setMaxLots(int maxLots) {
		this.maxLots = maxLots;
	}

	public double getMinUptradeLots() {
		return minUptradeLots;
	}

	public void setMinUptradeLots(double minUptradeLots) {
		this.minUptradeLots = minUptradeLots;
	}

	public double getAmountPerLot() {
		return amountPerLot;
	}

	public void setAmountPerLot(double amountPerLot) {
		this.amountPerLot = amountPerLot;
	}

	public int getSafeGap4OpenOrder() {
		return safeGap4OpenOrder;
	}

	public void setSafeGap4OpenOrder(int safeGap4OpenOrder) {
		this.safeGap4OpenOrder = safeGap4OpenOrder;
	}

	public int getMoveStopMinGap() {
		return moveStopMinGap;
	}

	public void setMoveStopMinGap(int moveStopMinGap) {
		this.moveStopMinGap = moveStopMinGap;
	}

	public int getCanUseGuaranteeStop() {
		return canUseGuaranteeStop;
	}

	public void setCanUseGuaranteeStop(int canUseGuaranteeStop) {
		this.canUseGuaranteeStop = canUseGuaranteeStop;
	}

	public int getGuaranteeStopMinPriceGap() {
		return guaranteeStopMinPriceGap;
	}

	public void setGuaranteeStopMinPriceGap(int guaranteeStopMinPriceGap) {
		this.guaranteeStopMinPriceGap = guaranteeStopMinPriceGap;
	}

	public int getGuaranteeStopChargePoint() {
		return guaranteeStopChargePoint;
	}

	public void setGuaranteeStopChargePoint(int guaranteeStopChargePoint) {
		this.guaranteeStopChargePoint = guaranteeStopChargePoint;
	}

	public int getCommCaculateStyle() {
		return commCaculateStyle;
	}

	public void setCommCaculateStyle(int commCaculateStyle) {
		this.commCaculateStyle = commCaculateStyle;
	}

	public double getOpenCommision() {
		return openCommision;
	}

	public void setOpenCommision(double openCommision) {
		this.openCommision = openCommision;
	}

	public double getCloseCommision() {
		return closeCommision;
	}

	public void setCloseCommision(double closeCommision) {
		this.closeCommision = closeCommision;
	}

	public double getMinimumCommision4PerCalulate() {
		return minimumCommision4PerCalulate;
	}

	public void setMinimumCommision4PerCalulate(double minimumCommision4PerCalulate) {
		this.minimumCommision4PerCalulate = minimumCommision4PerCalulate;
	}

	public int getMarginType() {
		return marginType;
	}

	public void setMarginType(int marginType) {
		this.marginType = marginType;
	}

	public double getOpenMarginPercentage() {
		return openMarginPercentage;
	}

	public void setOpenMarginPercentage(double openMarginPercentage) {
		this.openMarginPercentage = openMarginPercentage;
	}

	public double getMarginCall1Percentage() {
		return marginCall1Percentage;
	}

	public void setMarginCall1Percentage(double marginCall1Percentage) {
		this.marginCall1Percentage = marginCall1Percentage;
	}

	public double getMarginCall2Percentage() {
		return marginCall2Percentage;
	}

	public void setMarginCall2Percentage(double marginCall2Percentage) {
		this.marginCall2Percentage = marginCall2Percentage;
	}

	public double getLiquidationMarginPercentage() {
		return liquidationMarginPercentage;
	}

	public void setLiquidationMarginPercentage(double liquidationMarginPercentage) {
		this.liquidationMarginPercentage = liquidationMarginPercentage;
	}

	public int getAutoMkt() {
		return autoMkt;
	}

	public void setAutoMkt(int autoMkt) {
		this.autoMkt = autoMkt;
	}

	public int getAutoLim() {
		return autoLim;
	}

	public void setAutoLim(int autoLim) {
		this.autoLim = autoLim;
	}

	public int getAutoStop() {
		return autoStop;
	}

	public void setAutoStop(int autoStop) {
		this.autoStop = autoStop;
	}

	public int getMktTradeable() {
		return mktTradeable;
	}

	public void setMktTradeable(int mktTradeable) {
		this.mktTradeable = mktTradeable;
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

	public int getForeceToUptrade() {
		return foreceToUptrade;
	}

	public void setForeceToUptrade(int foreceToUptrade) {
		this.foreceToUptrade = foreceToUptrade;
	}

	public int getValueDayDelay() {
		return valueDayDelay;
	}

	public void setValueDayDelay(int valueDayDelay) {
		this.valueDayDelay = valueDayDelay;
	}

	public int getIsRolloverContainsHoliday() {
		return isRolloverContainsHoliday;
	}

	public void setIsRolloverContainsHoliday(int isRolloverContainsHoliday) {
		this.isRolloverContainsHoliday = isRolloverContainsHoliday;
	}

	public int getInterestType() {
		return interestType;
	}

	public void setInterestType(int interestType) {
		this.interestType = interestType;
	}

	public double getInterestAdjustBuy() {
		return interestAdjustBuy;
	}

	public void setInterestAdjustBuy(double interestAdjustBuy) {
		this.interestAdjustBuy = interestAdjustBuy;
	}

	public double getInterestAdjustSell() {
		return interestAdjustSell;
	}

	public void setInterestAdjustSell(double interestAdjustSell) {
		this.interestAdjustSell = interestAdjustSell;
	}

	public double getFixedInterestBuy() {
		return fixedInterestBuy;
	}

	public void setFixedInterestBuy(double fixedInterestBuy) {
		this.fixedInterestBuy = fixedInterestBuy;
	}

	public double getFixedInterestSell() {
		return fixedInterestSell;
	}

	public void setFixedInterestSell(double fixedInterestSell) {
		this.fixedInterestSell = fixedInterestSell;
	}
}
