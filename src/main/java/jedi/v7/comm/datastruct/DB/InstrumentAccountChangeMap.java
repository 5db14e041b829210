/*
 * Collects per-account, per-instrument setting changes as HashMap nodes keyed by the constants
 * declared here, and files each node under an instrument-and-account key. Unlike the fund variant,
 * it reads the account under the "account" key, and several of its key names are capitalized.
 */
package jedi.v7.comm.datastruct.DB;

import java.util.HashMap;

public class InstrumentAccountChangeMap extends BasicDBData {

	private static final long serialVersionUID = 958973303186218563L;

	public static final String instrument = "instrument";
	public static final String account = "account";
	
	public static final String minLots = "minLots";
	public static final String maxLots = "maxLots";
	public static final String Spread2Add = "Spread2Add";
	public static final String ibChargePoint = "ibChargePoint";
	public static final String openCommision2Add = "openCommision2Add";
	public static final String closeCommision2Add = "closeCommision2Add";
	public static final String openMarginPercentage = "openMarginPercentage";
	public static final String marginCall1Percentage = "marginCall1Percentage";
	public static final String marginCall2Percentage = "marginCall2Percentage";
	public static final String liquidationMarginPercentage = "liquidationMarginPercentage";
	public static final String AutoMkt = "AutoMkt";
	public static final String AutoLim = "AutoLim";
	public static final String AutoStop = "AutoStop";
	public static final String MktTradeable = "MktTradeable";
	public static final String Tradeable = "Tradeable";
	public static final String isVisable = "isVisable";
	
	private HashMap changeMap = new HashMap();

	public HashMap getChangeMap() {
		return changeMap;
	}

	// 以 "品种:账户" 为键保存变更
	public void addChangeNode(HashMap changeNode) {
		try {

			String s = (String) changeNode.get(instrument);
			// Must be a Long; any other type throws ClassCastException, which the catch rethrows
			// unchanged.
			Long accountId = (Long) changeNode.get(account);

			if (s == null)
				throw new Exception("instrument no set");

			if (accountId == null)
				throw new Exception("account no set");

			// Instrument "GBPUSD" with account 42 yields "GBPUSD:42"; a repeated pair overwrites
			// the stored node.
			changeMap.put(s + ":" + accountId, changeNode);
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}

	}

	// 将受检异常不加包装地重新抛出
	private static <T extends Throwable>RuntimeException sneakyThrow(Throwable throwable) throws T {

		 // Erasure makes this throw the original throwable, so callers need no throws clause for
		 // the checked Exception raised above.
		 throw (T) throwable;
	}

}
