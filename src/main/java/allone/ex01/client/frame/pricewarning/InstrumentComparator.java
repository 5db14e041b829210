/*
 * Orders instruments by name, ignoring case, so "eurusd" and "EURUSD" compare as 0. A first
 * argument that is not an Instrument sorts first.
 */
package allone.ex01.client.frame.pricewarning;

import java.util.Comparator;

import jedi.v7.comm.datastruct.DB.Instrument;

class InstrumentComparator implements Comparator {
	final PriceWarningCfgPanel panel;

	InstrumentComparator(PriceWarningCfgPanel priceWarningCfgPanel) {
		panel = priceWarningCfgPanel;
	}

	public int compare(Object o1, Object o2) {
		// The same reference, including two nulls, compares as equal.
		if (o1 == o2) {
			return 0;
		}

		if (!(o1 instanceof Instrument))
			return -1;

		if (!(o2 instanceof Instrument))
			return 1;

		return ((Instrument) o1).getInstrument().compareToIgnoreCase(
				((Instrument) o2).getInstrument());
	}
}
