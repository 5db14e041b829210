/*
 * Orders warning keys by submission time, newest first, using the model's map to find each
 * warning.
 */
package allone.ex01.client.frame.pricewarning;

import java.util.Comparator;

import jedi.v7.comm.datastruct.DB.PriceWarning;

// 提交时间倒序
class PriceWarningTimeComparator implements Comparator {
	final PriceWarningTableModel	model;

	PriceWarningTimeComparator(PriceWarningTableModel model) {
		this.model = model;
	}

	@Override
	public int compare(Object o1, Object o2) {
		PriceWarning pw1 = (PriceWarning)model.priceWarningMap.get(o1);
		PriceWarning pw2 = (PriceWarning)model.priceWarningMap.get(o2);
		String time1 = pw1.getTime();
		String time2 = pw2.getTime();
		// The arguments are swapped for descending order, and a missing key or a null time makes
		// compare throw.
		return time2.compareTo(time1);
	}

}
