/*
 * Accepts exactly six column names: Instrument, Lots, TradeType, OpenPrice, OpenTime and OrderID.
 * Matching is case-sensitive, and any other name is rejected.
 */
package allone.ex01.client.frame.trade1;

import unnamed.ColumnFilter2;

class TradeColumnFilter implements ColumnFilter2
{
	TradeColumnFilter(BatchHandlePanelAdapter harmonicAdapter)
	{
		owner = harmonicAdapter;
	}

	@Override
	public boolean matches(String s)
	{
		return s.equals("Instrument") || s.equals("Lots") || s.equals("TradeType") || s.equals("OpenPrice") || s.equals("OpenTime") || s.equals("OrderID");
	}

	final BatchHandlePanelAdapter owner;
}
