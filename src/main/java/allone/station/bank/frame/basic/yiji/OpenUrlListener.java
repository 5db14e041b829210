/*
 * Opens the URL given at construction through UrlLauncher each time the attached button fires.
 */
package allone.station.bank.frame.basic.yiji;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.UrlLauncher;

class OpenUrlListener implements ActionListener {

	/**
	 * Fixed at construction; the sign-up panel passes the stream's customer sign info.
	 */
	final String url;

	final YIJISignUpPanel signUpPanel;

	OpenUrlListener(YIJISignUpPanel signUpPanel, String url) {
		this.signUpPanel = signUpPanel;
		this.url = url;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		UrlLauncher.open(url);
	}

}
