/*
 * Orders Instrument objects ascending by getSort, so sort 3 comes before sort 7; compare ignores
 * the owner panel.
 */
package allone.ex01.client.frame.trace;

import java.util.Comparator;

import jedi.v7.comm.datastruct.DB.Instrument;

/**
 * 根据货币对属性对货币对进行排序
 * */
class InstrumentSortComparator implements Comparator{
	final FocusMKTFramePanel owner;
	
	InstrumentSortComparator(FocusMKTFramePanel panel){
		this.owner = panel;
	}

	public int compare(Object o1, Object o2) {
		Instrument instrument1 = (Instrument)o1;
		Instrument instrument2 = (Instrument)o2;
		return instrument1.getSort() - instrument2.getSort();
	}

}
