/*
 * On action, disposes of the login frame and then ends the whole JVM with status 0, so any other
 * open windows and threads stop as well.
 */
package allone.ex01.client.frame.login;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LoginFrameExitListener implements ActionListener {

	final AlloneLoginFrame loginFrameRef;

	LoginFrameExitListener(final AlloneLoginFrame loginFrame) {
		this.loginFrameRef = loginFrame;
	}

	public void actionPerformed(final ActionEvent e) {
		this.loginFrameRef.dispose();
		System.exit(0);
	}

}
