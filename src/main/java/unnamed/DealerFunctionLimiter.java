/*
 * Decides whether a dealer request may run by looking up a function code for the request's class
 * and then checking the dealer's level for that code. The single shared instance holds a map from
 * request class to function code, and a class with no entry needs no check. The dealer's levels
 * are a map from function code to level; parseFunctionIds builds it from text such as "3(2);5(1)"
 * and formatFunctionIds turns it back into text.
 */
package unnamed;

import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;

import java.util.HashMap;
import java.util.Iterator;

/**
 * 经销商权限转换为报价终端实际功能级别的转换器.
 */
public class DealerFunctionLimiter {
	/**
	 * Created eagerly when the class loads, so getInstance never returns null.
	 */
	private static DealerFunctionLimiter instance = new DealerFunctionLimiter();
	/** 类对应的功能代码 */
	private HashMap functionIds = new HashMap();

	public static DealerFunctionLimiter getInstance() {
		return instance;
	}

	private DealerFunctionLimiter() {
		refresh();
	}

	public void refresh() {
	}
	
	/**
	 * 给请求对象设置功能代码，并检查对应的功能代码的等级是否合适
	 * @param dealer 经销商请求对象
	 * @param levels 该请求对象对应的经销商的功能级别
	 * @return true 如果功能等级满足请求对象，false 如果功能等级不足
	 */
	public boolean applyFunctionId(final IPFather4Dealer dealer, final HashMap levels) {
		// Unlike checkFunctionLevel, this also stamps the request with its function code and a
		// fixed level of 1 before the check. A level of zero, a negative level or no entry in
		// levels refuses the request.
		if (functionIds.containsKey(dealer.getClass())) { // check levels
			final Integer functionId = (Integer) functionIds.get(dealer.getClass());
			dealer.setFunctionId(functionId);
			dealer.setFunctionLevel(1);
			
			final Integer value = (Integer) levels.get(functionId);
			if (value != null && value.intValue() > 0) {
				return true;
			} else {
				return false;
			}
		} else { // no need check levels
			return true;
		}
	}
	
	/**
	 * 检查对应的功能代码的等级是否合适
	 * @param dealer 经销商请求对象
	 * @param levels 该请求对象对应的经销商的功能级别
	 * @return true 如果功能等级满足请求对象，false 如果功能等级不足
	 */
	public boolean checkFunctionLevel(final IPFather4Dealer dealer, final HashMap levels) {
		if (functionIds.containsKey(dealer.getClass())) { // check levels
			final Integer functionId = (Integer) functionIds.get(dealer.getClass());
			final Integer value = (Integer) levels.get(functionId);
			if (value != null && value.intValue() > 0) {
				return true;
			} else {
				return false;
			}
		} else { // no need check levels
			return true;
		}
	}
	
	public void parseFunctionIds(final String str, final HashMap functionLevels) {
		if (str != null && str.trim().length() > 0) {
			final String[] fs = str.split(";");
			for (int f = 0; f < fs.length; f++) {
				if (fs[f] != null && fs[f].trim().length() > 0) {
				    try {
    					// An entry such as "5(1)" gives key 5 and level 1. An entry with no
    					// brackets or with non-digits throws, is printed and is skipped, and the
    					// remaining entries are still read. A repeated key keeps its last level.
    					final int k = Integer.parseInt(fs[f].substring(0, fs[f].indexOf("(")));
    					final int v = Integer.parseInt(fs[f].substring(fs[f].indexOf("(") + 1, fs[f].indexOf(")")));
    					functionLevels.put(new Integer(k), new Integer(v));
				    } catch (Exception ex) {
				        ex.printStackTrace();
				    }
				}
			}
		}
	}
	
	public String formatFunctionIds(final HashMap functionLevels) {
		StringBuffer buffer = new StringBuffer();
		// Entries come out in the map's iteration order, not insertion order. An empty map gives
		// an empty string.
		for (Iterator it = functionLevels.keySet().iterator(); it.hasNext(); ) {
			if (buffer.length() > 0) { buffer.append(";"); }
			final Integer key = (Integer) it.next();
			final Integer value = (Integer) functionLevels.get(key);
			buffer.append(key + "(" + value + ")");
		}
		
		return buffer.toString();
	}
}
