/*
 * Orders history records by time for sorting.
 */
package allone.wrtc.datastore.comm;

import java.util.Comparator;

/**
 * Orders HistoryData by data time, ascending or (desc) descending.
 */
public class HistoryDataComparator implements Comparator, QuoteInterface {
	private static final long serialVersionUID = 1L;

	private boolean desc;

	public HistoryDataComparator(boolean desc) {
		this.desc = desc;
	}

	public int compare(Object o1, Object o2) {
		// Long.compare does not overflow the way subtracting two times could; equal times give 0
		// in both orders, and an argument that is not HistoryData throws ClassCastException.
		int r = Long.compare(((HistoryData) o1).getDataTime(), ((HistoryData) o2).getDataTime());
		return desc ? -r : r;
	}
}
