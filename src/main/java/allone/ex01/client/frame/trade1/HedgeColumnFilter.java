/*
 * Column filter that accepts exactly five column IDs; the provider reference is stored but never
 * consulted.
 */
package allone.ex01.client.frame.trade1;

import unnamed.ColumnFilter2;

class HedgeColumnFilter implements ColumnFilter2 {

	final HedgeFilterProvider provider;

	HedgeColumnFilter(HedgeFilterProvider provider) {
		super();
		this.provider = provider;
	}

	@Override
	public boolean matches(String columnID) {
		// Matching is exact and case-sensitive, so "lots" is rejected, and a null columnID throws
		// NullPointerException.
		return columnID.equals("Instrument")
				|| columnID.equals("Lots")
				|| columnID.equals("TradeType")
				|| columnID.equals("OpenPrice")
				|| columnID.equals("OrderID");
	}


}
