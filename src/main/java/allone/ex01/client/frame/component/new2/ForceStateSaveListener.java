/*
 * Saves the force-open checkbox state on each action, so StopCheckBoxListener can restore it when
 * ensureStopCheckBox is cleared.
 */
package allone.ex01.client.frame.component.new2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForceStateSaveListener implements ActionListener {
	final TradePanel panel;
	ForceStateSaveListener(final TradePanel panel) {
		this.panel = panel;
	}
	@Override
	public void actionPerformed(final ActionEvent e) {
		this.panel.origForceState = this.panel.forceOpenBox.isSelected();
	}
}
