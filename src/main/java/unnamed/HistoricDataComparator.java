/*
 * Orders HistoricData by data time, newest first, so a sorted array starts with the latest entry;
 * equal times compare as zero.
 */
package unnamed;

import java.util.Comparator;

import jedi.v7.quote.common.HistoricData;

class HistoricDataComparator implements Comparator {

	final HistoricDataSeries series;

	HistoricDataComparator(HistoricDataSeries series) {
		this.series = series;
	}

	public int compareDescending(HistoricData o1, HistoricData o2) {
		return o1.getDataTime() < o2.getDataTime() ? 1 : (o1.getDataTime() > o2.getDataTime() ? -1 : 0);
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareDescending((HistoricData) o1, (HistoricData) o2);
	}

}
