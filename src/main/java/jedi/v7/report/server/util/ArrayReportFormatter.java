package jedi.v7.report.server.util;

import java.util.ArrayList;

import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

/**
 * Collects the columns of one report row in the order they are added.
 */
public class ArrayReportFormatter {
	private ArrayList list = new ArrayList();

	public void add(Object value) {
		list.add(value);
	}

	/**
	 * Adds a price as text in the digits of its instrument. A price of an instrument that is not
	 * loaded is added as the number itself.
	 */
	public void add(double price, String instrument) {
		if (InstrumentRegistry.getInstance().findInstrument(instrument) == null) {
			list.add(Double.valueOf(price));
		} else {
			list.add(InstrumentRegistry.getInstance().getInstrumentDoc(instrument).formatPrice(price));
		}
	}

	public ArrayList getList() {
		return list;
	}
}
