/*
 * Collects instrument-level setting changes, one HashMap node per instrument, where node keys are
 * the string constants declared here and each constant equals its own name. Unlike the account and
 * fund variants, a node is identified only by the capitalized "Instrument" key, so a node built
 * with the lowercase "instrument" key used elsewhere is rejected. getChangeMap returns the live
 * map itself.
 */
package jedi.v7.comm.datastruct.DB;

import java.util.HashMap;

public class InstrumentChangeMap extends BasicDBData {

	private static final long serialVersionUID = -186067402020738726L;
	
	/**
	 * This capitalized key is the only one addChangeNode reads; the other entries are carried
	 * through untouched.
	 */
	public static final String Instrument = "Instrument";
	public static final String instrumentType = "instrumentType";
	public static final String Subtype = "Subtype";
	public static final String MerchandiseName = "MerchandiseName";
	public static final String CurrencyName = "CurrencyName";
	public static final String isDead = "isDead";
	public static final String isHot = "isHot";
	public static final String digits = "digits";
	public static final String minLots = "minLots";
	public static final String maxLots = "maxLots";
	public static final String amountPerLot = "amountPerLot";
	public static final String Sort = "Sort";
	public static final String spread = "spread";
	public static final String spreadtype = "spreadtype";
	public static final String spike = "spike";
	public static final String shade = "shade";
	public static final String ValidPriceGap4StopOrder = "ValidPriceGap4StopOrder";
	public static final String Gap2ActiveOrder = "Gap2ActiveOrder";
	public static final String SafeGap4OpenOrder = "SafeGap4OpenOrder";
	public static final String CanUseGuaranteeStop = "CanUseGuaranteeStop";
	public static final String GuaranteeStopMinPriceGap = "GuaranteeStopMinPriceGap";
	public static final String GuaranteeStopChargePoint = "GuaranteeStopChargePoint";
	public static final String MoveStopMinGap = "MoveStopMinGap";
	
	/**
	 * Key spellings differ from the other change maps: here the commission keys are openCommision
	 * and closeCommision, and AutoMkt is capitalized as in the account map but lowercase in the
	 * fund map.
	 */
	public static final String commCaculateStyle = "commCaculateStyle";
	public static final String canPreSell = "canPreSell";
	public static final String openCommision = "openCommision";
	public static final String closeCommision = "closeCommision";
	
	
	public static final String marginType = "marginType";
	public static final String openMarginPercentage = "openMarginPercentage";
	public static final String marginCall1Percentage = "marginCall1Percentage";
	public static final String marginCall2Percentage = "marginCall2Percentage";
	public static final String liquidationMarginPercentage = "liquidationMarginPercentage";
	
	public static final String AutoRates = "AutoRates";
	public static final String AutoMkt = "AutoMkt";
	public static final String AutoLim = "AutoLim";
	public static final String AutoStop = "AutoStop";
	public static final String MktTradeable = "MktTradeable";
	public static final String Tradeable = "Tradeable";
	public static final String OrderScanWay = "OrderScanWay";
	public static final String notGuarantedStopOrderTradeStyle = "notGuarantedStopOrderTradeStyle";
	public static final String priceValidTimeGap = "priceValidTimeGap";
	public static final String isVisable = "isVisable";
	public static final String ibChargePoint = "ibChargePoint";
	public static final String ExpireDate = "ExpireDate";
	public static final String ForceToUptrade = "ForceToUptrade";
	public static final String UptradeBank = "UptradeBank";
	public static final String ExtraDigit = "ExtraDigit";
	public static final String MinimumCommision4PerCalulate = "MinimumCommision4PerCalulate";
	public static final String IBChargeTypeID = "IBChargeTypeID";
	public static final String isRolloverContainsHoliday = "isRolloverContainsHoliday";
	public static final String valueDayDelay = "valueDayDelay";
	
	public static final String secType = "secType";
	public static final String strike = "strike";
	public static final String optionRight = "optionRight";
	public static final String marketOpenTimeInterval = "marketOpenTimeInterval";
	public static final String treeNodeName = "treeNodeName";
	public static final String description = "description";
	public static final String marketOpenTimeType = "marketOpenTimeType";
	public static final String firstNoticeDate = "firstNoticeDate";
	public static final String firstPositionDate = "firstPositionDate";
	public static final String lastTradingDate = "lastTradingDate";
	public static final String interestAdjustBuy = "interestAdjustBuy";
	public static final String interestAdjustSell = "interestAdjustSell";
	public static final String minUptradeLots = "minUptradeLots";
	
	public static final String interestType = "interestType";
	public static final String fixedInterestBuy = "fixedInterestBuy";
	public static final String fixedInterestSell = "fixedInterestSell";
	public static final String fixInstrument = "fixInstrument";
	public static final String fixAmountExpression = "fixAmountExpression";
	public static final String fixAmountParams = "fixAmountParams";
	public static final String fixPriceExpression = "fixPriceExpression";
	public static final String fixPriceParams = "fixPriceParams";
	public static final String unfixPriceExpression = "unfixPriceExpression";
	public static final String unfixPriceParams = "unfixPriceParams";
	
	/**
	 * Maps each instrument name to the node most recently added for it.
	 */
	private HashMap changeMap = new HashMap();

	public HashMap getChangeMap() {
		return changeMap;
	}

	// 以品种名为键保存变更
	public void addChangeNode(HashMap changeNode) {
		try {
			// A non-String value throws ClassCastException here, and the catch passes it on
			// unchanged through sneakyThrow.
			String s = (String) changeNode.get(Instrument);
			if (s == null)
				throw new Exception("instrument no set");
			// Adding {"Instrument": "EURUSD", "digits": 5} and then {"Instrument": "EURUSD",
			// "spread": 2} leaves only the second node under "EURUSD", since nodes replace each
			// other rather than merge.
			changeMap.put(s, changeNode);
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}
	// 将受检异常不加包装地重新抛出
	private static <T extends Throwable>RuntimeException sneakyThrow(Throwable throwable) throws T {
		 // Because of erasure the unchecked cast does nothing at runtime, so the same throwable
		 // object propagates. Returning RuntimeException lets the call site use throw, which tells
		 // the compiler that addChangeNode does not complete normally there. T is inferred as an
		 // unchecked type, so addChangeNode needs no throws clause.
		 throw (T) throwable;
	}
}
