/*
 * Handles a close-button click: it disables the button so repeat clicks can't fire, then starts a
 * CloseRequestThread that sends the panel's messageID off the event thread.
 */
package allone.ex01.client.frame.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseButtonActionListener implements ActionListener {
	final ClosePositionPanel panel;
	final GradientButton closeButton;
	CloseButtonActionListener(ClosePositionPanel panel, GradientButton closeButton) {
		this.panel = panel;
		this.closeButton = closeButton;
	}
	@Override
	public void actionPerformed(ActionEvent e) {
		closeButton.setEnabled(false);
		new CloseRequestThread(this).start();
	}
}
