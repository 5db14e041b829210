/*
 * Comparator that orders instrument ids by the sort value of each instrument in the registry, from
 * lowest to highest.
 */
package allone.ex01.client.frame.price;

import java.util.Comparator;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

/**
 * 合约排序
 *
 */
class InstrumentSortComparator2 implements Comparator{

	final PriceTableModel tableModel;
	/**
	 * 构造函数
	 * @param model
	 */
	InstrumentSortComparator2(PriceTableModel model){
		this.tableModel = model;
	}
	
	public int compare(Object o1, Object o2) {
		// Each argument is turned into a string with + "" and used as the registry id.
		final Instrument inst1 = InstrumentRegistry.getInstance()
			.findInstrument(o1 + "");
		final Instrument inst2 = InstrumentRegistry.getInstance()
			.findInstrument(o2 + "");
		// Subtraction gives ascending order; for example, sorts 3 and 7 return -4, so the first id
		// comes first.
		return inst1.getSort() - inst2.getSort();
	}
}
