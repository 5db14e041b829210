/*
 * Hands column-filterable code a fixed HedgeColumnFilter; it has no component and ignores column
 * listeners, so the filter never changes after construction.
 */
package allone.ex01.client.frame.trade1;

import javax.swing.JComponent;

import unnamed.ColumnFilterable;
import unnamed.ColumnFilterListener2;
import unnamed.ColumnFilter2;

class HedgeFilterProvider implements ColumnFilterable {

	ColumnFilter2 hedgeFilter;
	final TradeHedgePanel hedgePanel;

	HedgeFilterProvider(TradeHedgePanel hedgePanel) {
		super();
		this.hedgePanel = hedgePanel;
		// Built once here and returned unchanged by every getFilter call.
		this.hedgeFilter = new HedgeColumnFilter(this);
	}

	@Override
	public void addColumnListener(ColumnFilterListener2 listener) {
	}

	@Override
	public JComponent getComponent() {
		return null;
	}

	@Override
	public ColumnFilter2 getFilter() {
		return this.hedgeFilter;
	}

}
