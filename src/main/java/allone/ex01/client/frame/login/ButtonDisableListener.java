/*
 * Disables the given button on any action event it receives, so repeated clicks cannot fire again
 * until other code turns the button back on.
 */
package allone.ex01.client.frame.login;

import com.jidesoft.swing.JideButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonDisableListener implements ActionListener {

	final AlloneLoginFrame loginFrameRef;
	final JideButton sourceButton;

	ButtonDisableListener(final AlloneLoginFrame loginFrame,
			final JideButton sourceButton) {
		this.loginFrameRef = loginFrame;
		this.sourceButton = sourceButton;
	}

	public void actionPerformed(final ActionEvent e) {
		this.sourceButton.setEnabled(false);
	}

}
