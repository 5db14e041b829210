/*
 * Collects pending per-fund, per-instrument setting changes. Each change node is a HashMap whose
 * keys are the string constants declared here. addChangeNode files each node under a composite
 * instrument-and-fund key, so at most one node per pair is kept. getChangeMap returns the live map
 * itself, so callers see the stored nodes and can modify them directly.
 */
package jedi.v7.comm.datastruct.DB;

import java.util.HashMap;

public class FundInstrumentChangeMap extends BasicDBData {
    private static final long serialVersionUID = 510536692865320503L;
    public static final String instrument = "instrument";
    public static final String fundid = "fundid";
    
    public static final String minQty = "minQty";
    public static final String maxQty = "maxQty";
    
    public static final String spreadAdd = "spreadAdd";
    public static final String spike = "spike";
    public static final String moveStopMinGap = "moveStopMinGap";
    
    public static final String canPreSell = "canPreSell";
    public static final String commCaculateStyle = "commCaculateStyle";
    public static final String commision = "commision";
    public static final String minCommision = "minCommision";
    
    public static final String marginType = "marginType";
    public static final String openMarginPercentage = "openMarginPercentage";
    public static final String marginCall1Percentage = "marginCall1Percentage";
    public static final String marginCall2Percentage = "marginCall2Percentage";
    public static final String liquidationMarginPercentage = "liquidationMarginPercentage";
    
    public static final String autoRates = "autoRates";
    public static final String autoMkt = "autoMkt";
    public static final String autoLim = "autoLim";
    public static final String autoStop = "autoStop";
    public static final String mktTradeable = "mktTradeable";
    public static final String tradeable = "tradeable";
    
    public static final String orderScanWay = "orderScanWay";
    
    public static final String stopOrderTradeStyle = "stopOrderTradeStyle";
    public static final String forceToUptrade = "forceToUptrade";
    public static final String uptradeBank = "uptradeBank";
    public static final String minUptradeQty = "minUptradeQty";
    
    private HashMap changeMap = new HashMap();

	public HashMap getChangeMap() {
		return changeMap;
	}

	// 以 "品种:资金账户" 为键保存变更
	public void addChangeNode(HashMap changeNode) {
		try {

			String s = (String) changeNode.get(instrument);
			// The fundid value must be a Long; an Integer here throws ClassCastException, which
			// the catch below rethrows unchanged.
			Long accountId = (Long) changeNode.get(fundid);

			if (s == null)
				throw new Exception("instrument no set");

			if (accountId == null)
				throw new Exception("account no set");

			// For instrument "EURUSD" and fund 1001 the key is "EURUSD:1001"; a later node for the
			// same pair replaces the earlier one with no field merge.
			changeMap.put(s + ":" + accountId, changeNode);
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}

	}

	// 将受检异常不加包装地重新抛出
	private static <T extends Throwable>RuntimeException sneakyThrow(Throwable throwable) throws T {

		 // The cast to T is erased at runtime, so the original throwable is thrown as it is. The
		 // RuntimeException return type lets callers write throw sneakyThrow(...), and T is
		 // inferred as unchecked, so no throws clause is needed.
		 throw (T) throwable;
	}
}
