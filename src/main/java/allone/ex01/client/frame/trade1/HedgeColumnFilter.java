package allone.ex01.client.frame.trade1;

import unnamed.ValueFilter;

class HedgeColumnFilter implements ValueFilter {

	final HedgeFilterProvider provider;

	HedgeColumnFilter(HedgeFilterProvider provider) {
		super();
		this.provider = provider;
	}

	/**
	 * Only these five column IDs pass, and matching is case-sensitive.
	 */
	@Override
	public boolean accepts(String columnID) {
		return columnID.equals("Instrument")
				|| columnID.equals("Lots")
				|| columnID.equals("TradeType")
				|| columnID.equals("OpenPrice")
				|| columnID.equals("OrderID");
	}


}
