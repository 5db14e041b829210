/*
 * Keeps the panel's trade-unit spinner disabled while the all-close box is selected, so a full
 * close ignores any unit count typed in.
 */
package allone.ex01.client.frame.component;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class AllCloseToggleListener implements ChangeListener {
	final ClosePositionPanel panel;
	AllCloseToggleListener(ClosePositionPanel panel) {
		this.panel = panel;
	}
	@Override
	public void stateChanged(ChangeEvent e) {
		panel.tradeUnitSpinner.setEnabled(!panel.allCloseBox.isSelected());
	}
}
