package allone.ex01.client.frame.trade1;

import javax.swing.JComponent;

import unnamed.ColumnFilterHost;
import unnamed.ColumnFilterListener;
import unnamed.ValueFilter;

/**
 * Holds a filter that never changes, so it has no UI component and ignores change listeners.
 */
class HedgeFilterProvider implements ColumnFilterHost {

	ValueFilter hedgeFilter;
	final TradeHedgePanel hedgePanel;

	HedgeFilterProvider(TradeHedgePanel hedgePanel) {
		super();
		this.hedgePanel = hedgePanel;
		this.hedgeFilter = new HedgeColumnFilter(this);
	}

	@Override
	public void addChangeListener(ColumnFilterListener listener) {
	}

	@Override
	public JComponent getComponent() {
		return null;
	}

	@Override
	public ValueFilter getFilter() {
		return this.hedgeFilter;
	}

}
