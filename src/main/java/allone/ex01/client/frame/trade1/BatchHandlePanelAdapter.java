/*
 * Wraps a TradesBatchHandlePanel as a ColumnFilterable whose only working member is the
 * TradeColumnFilter built in the constructor; it exposes no component and keeps no column
 * listeners.
 */
package allone.ex01.client.frame.trade1;

import javax.swing.JComponent;

import unnamed.ColumnFilterable;
import unnamed.ColumnFilterListener2;
import unnamed.ColumnFilter2;

class BatchHandlePanelAdapter implements ColumnFilterable {

	ColumnFilter2 filter;
	
	final TradesBatchHandlePanel panel;

	BatchHandlePanelAdapter(TradesBatchHandlePanel panel) {
		this.panel = panel;
		filter = new TradeColumnFilter(this);
	}

	@Override
	public JComponent getComponent() {
		return null;
	}

	@Override
	public ColumnFilter2 getFilter() {
		return filter;
	}

	@Override
	public void addColumnListener(ColumnFilterListener2 listener) {

	}

}
