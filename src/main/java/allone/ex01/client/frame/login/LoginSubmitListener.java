/*
 * Forwards any action event to the login frame's login method, the same call the other login
 * listeners make.
 */
package allone.ex01.client.frame.login;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LoginSubmitListener implements ActionListener {

	final AlloneLoginFrame loginFrameRef;

	LoginSubmitListener(final AlloneLoginFrame loginFrame) {
		this.loginFrameRef = loginFrame;
	}

	public void actionPerformed(final ActionEvent e) {
		this.loginFrameRef.login();
	}

}
