/*
 * Handles the confirm button by disabling it and passing the server call to a CancelMessageThread,
 * so the click does not wait on that call.
 */
package allone.ex01.client.frame.component.new2;

import allone.ex01.client.frame.component.GradientButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConfirmButtonListener implements ActionListener {
	final TradePanel panel;
	final GradientButton button;
	ConfirmButtonListener(final TradePanel panel, final GradientButton button) {
		this.panel = panel;
		this.button = button;
	}
	@Override
	public void actionPerformed(final ActionEvent evt) {
		ConfirmButtonListener.this.button.setEnabled(false);
		new CancelMessageThread(this).start();
	}
}
