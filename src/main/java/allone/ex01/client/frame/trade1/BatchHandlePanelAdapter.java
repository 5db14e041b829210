package allone.ex01.client.frame.trade1;

import javax.swing.JComponent;

import unnamed.ColumnFilterHost;
import unnamed.ColumnFilterListener;
import unnamed.ValueFilter;

/**
 * Supplies a column filter for the batch panel. It has no component and ignores change listeners.
 */
class BatchHandlePanelAdapter implements ColumnFilterHost {

	ValueFilter filter;
	
	final TradesBatchHandlePanel panel;

	BatchHandlePanelAdapter(TradesBatchHandlePanel panel) {
		this.panel = panel;
		// The panel is assigned before the filter is built with this adapter.
		filter = new TradeColumnFilter(this);
	}

	@Override
	public JComponent getComponent() {
		return null;
	}

	@Override
	public ValueFilter getFilter() {
		return filter;
	}

	@Override
	public void addChangeListener(ColumnFilterListener listener) {

	}

}
