/*
 * Holds, for one group name and one instrument name, the group's own values for visibility,
 * tradability, order automation, lot limits, spread and close-commission additions, and margin
 * levels. Each getter returns its field and each setter stores its argument unchanged, so there
 * are no range checks and no field depends on another. The fields and their types match
 * InstrumentsAccountCfg one for one, except that the key is a String group name rather than a long
 * account.
 */
package jedi.v7.comm.datastruct.DB;

/**
 * The settings of one instrument that differ for one group of accounts.
 */
public class InstrumentsGroupCfg extends BasicDBData {
	private static final long serialVersionUID = 1L;
	/**
	 * A String that is null until set. Nothing here checks it, or stops two objects from sharing a
	 * group and instrument.
	 */
	private String groupName;
	private String instrument;
	/**
	 * These ints start at 0 in a new object, and that default looks the same as a 0 a caller
	 * stored on purpose.
	 */
	private int isVisable;
	private int tradeable;
	private int mktTradeable;
	private int autoMkt;
	private int autoLim;
	private int autoStop;
	/**
	 * minLots takes fractions such as 0.01, while maxLots, an int, only takes whole numbers;
	 * nothing keeps minLots at or below maxLots.
	 */
	private double minLots;
	private int maxLots;
	/**
	 * The two ...2Add doubles have no field of the same name in Instrument. They accept any sign,
	 * and a new object holds 0.0 in both.
	 */
	private double spread2Add;
	private double closeCommision2Add;
	/**
	 * The four margin doubles are stored independently, with no ordering or range enforced between
	 * them.
	 */
	private double openMarginPercentage;
	private double marginCall1Percentage;
	private double marginCall2Percentage;
	private double liquidationMarginPercentage;

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getInstrument() {
		return instrument;
	}

	public void setInstrument(String instrument) {
		this.instrument = instrument;
	}

	public int getIsVisable() {
		return isVisable;
	}

	public void setIsVisable(int isVisable) {
		this.isVisable = isVisable;
	}

	public int getTradeable() {
		return tradeable;
	}

	public void setTradeable(int tradeable) {
		this.tradeable = tradeable;
	}

	public int getMktTradeable() {
		return mktTradeable;
	}

	public void setMktTradeable(int mktTradeable) {
		this.mktTradeable = mktTradeable;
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

	public double getSpread2Add() {
		return spread2Add;
	}

	public void setSpread2Add(double spread2Add) {
		this.spread2Add = spread2Add;
	}

	public double getCloseCommision2Add() {
		return closeCommision2Add;
	}

	public void setCloseCommision2Add(double closeCommision2Add) {
		this.closeCommision2Add = closeCommision2Add;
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
}
