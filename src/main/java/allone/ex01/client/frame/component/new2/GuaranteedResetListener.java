/*
 * Calls the panel's resetGuarateed on every action event; the only state it holds is the panel
 * reference.
 */
package allone.ex01.client.frame.component.new2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GuaranteedResetListener implements ActionListener {
	final TradePanel panel;
	GuaranteedResetListener(final TradePanel panel) {
		this.panel = panel;
	}
	@Override
	public void actionPerformed(final ActionEvent e) {
		this.panel.resetGuarateed();
	}
}
