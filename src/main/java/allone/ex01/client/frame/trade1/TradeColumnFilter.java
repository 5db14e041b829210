package allone.ex01.client.frame.trade1;

import unnamed.ValueFilter;

/**
 * Accepts only these six column names, matched exactly and case-sensitively.
 */
class TradeColumnFilter implements ValueFilter
{
	TradeColumnFilter(BatchHandlePanelAdapter harmonicAdapter)
	{
		owner = harmonicAdapter;
	}

	@Override
	public boolean accepts(String s)
	{
		// A null name throws here rather than being rejected.
		return s.equals("Instrument") || s.equals("Lots") || s.equals("TradeType") || s.equals("OpenPrice") || s.equals("OpenTime") || s.equals("OrderID");
	}

	final BatchHandlePanelAdapter owner;
}
