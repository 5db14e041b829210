/*
 * Forwards any action event to the login frame's login method, so every source it is registered on
 * starts the same login attempt.
 */
package allone.ex01.client.frame.login;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LoginActionListener implements ActionListener {

	final AlloneLoginFrame loginFrameRef;

	LoginActionListener(final AlloneLoginFrame loginFrame) {
		this.loginFrameRef = loginFrame;
	}

	public void actionPerformed(final ActionEvent e) {
		this.loginFrameRef.login();
	}

}
