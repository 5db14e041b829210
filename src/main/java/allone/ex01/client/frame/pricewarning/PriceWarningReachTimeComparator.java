/*
 * Orders warning keys by reach time, newest first, by looking each key up in the model's map.
 */
package allone.ex01.client.frame.pricewarning;

import java.util.Comparator;

import jedi.v7.comm.datastruct.DB.PriceWarning;

// 达到时间倒序
class PriceWarningReachTimeComparator implements Comparator {
	final PriceWarningTableModel	model;

	PriceWarningReachTimeComparator(PriceWarningTableModel model) {
		this.model = model;
	}

	@Override
	public int compare(Object o1, Object o2) {
		PriceWarning pw1 = (PriceWarning)model.priceWarningMap.get(o1);
		PriceWarning pw2 = (PriceWarning)model.priceWarningMap.get(o2);
		String time1 = pw1.getReachTime();
		String time2 = pw2.getReachTime();
		// Comparing time2 to time1 reverses string order, and every key must be in the map with a
		// non-null reach time.
		return time2.compareTo(time1);
	}

}
