package allone.ex01.client.frame.component;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

// enables the cancel date picker while the cancel time button is selected
class CancelTimeListener implements ChangeListener {
	final EditOrderPanel orderPanel;

	CancelTimeListener(EditOrderPanel orderPanel) {
		this.orderPanel = orderPanel;
	}

	public void stateChanged(ChangeEvent e) {
		// The picker's enabled state follows the button's selected state on every change.
		orderPanel.cancelDatePicker.setEnabled(orderPanel.cancelTimeButton
				.isSelected());
	}
}
