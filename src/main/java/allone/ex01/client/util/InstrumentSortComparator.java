/*
 * Raw Comparator that orders Instrument objects by ascending getSort value; any other argument
 * type fails with ClassCastException.
 */
package allone.ex01.client.util;

import java.util.Comparator;

import jedi.v7.comm.datastruct.DB.Instrument;

final class InstrumentSortComparator implements Comparator{

	public int compare(Object o1, Object o2) {
		Instrument gt1 = (Instrument) o1;
		Instrument gt2 = (Instrument) o2;
		return gt1.getSort() - gt2.getSort();
	}
}
