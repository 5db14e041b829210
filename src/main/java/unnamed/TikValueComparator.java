/*
 * Orders TikValue entries by tick time, oldest first, with equal times as zero; TikValueSeries
 * sorts with it before pushing entries onto the list front.
 */
package unnamed;

import java.util.Comparator;

import jedi.v7.quote.common.TikValue;

class TikValueComparator implements Comparator {

	final TikValueSeries series;

	TikValueComparator(TikValueSeries series) {
		this.series = series;
	}

	public int compareAscending(TikValue o1, TikValue o2) {

		int result = -1;

		result = (o1.getTikTime() < o2.getTikTime()) ? -1 : ((o1.getTikTime() == o2.getTikTime()) ? 0 : 1);

		return result;
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareAscending((TikValue) o1, (TikValue) o2);
	}

}
