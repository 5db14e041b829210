/*
 * Recomputes the panel's stop and limit forecast when the account selection changes, and prints
 * any failure instead of letting it leave the listener.
 */
package allone.ex01.client.frame.component.new2;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class AccountChangeListener implements ItemListener {
	final TradePanel panel;
	AccountChangeListener(final TradePanel panel) {
		this.panel = panel;
	}
	@Override
	public void itemStateChanged(final ItemEvent e) {
		// The refresh runs only when the selected item is a Long; any other selection is ignored.
		if (this.panel.accountBox.getSelectedItem() instanceof Long) {
			try {
				this.panel.refreshStopLimitForeCast();
			} catch (final Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}
