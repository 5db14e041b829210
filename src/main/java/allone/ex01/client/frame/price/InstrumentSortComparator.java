/*
 * Orders Instrument objects ascending by their sort number.
 */
package allone.ex01.client.frame.price;

import java.util.Comparator;

import jedi.v7.comm.datastruct.DB.Instrument;

class InstrumentSortComparator implements Comparator {
	
	final PricePairsPanel panel;

	InstrumentSortComparator(PricePairsPanel panel) {
		this.panel = panel;
	}

	@Override
	public int
			compare(Object instrument1, Object instrument2) {
		Instrument ins1 = (Instrument) instrument1;
		Instrument ins2 = (Instrument) instrument2;
		// Returns the difference of the sort numbers: sorts 3 and 7 give -4, so ins1 comes first.
		// Arguments that aren't Instrument throw ClassCastException.
		return ins1.getSort() - ins2.getSort();
	}

}
