/*
 * Shows the login frame's proxy panel while the setting toggle is selected and hides it otherwise,
 * then packs the frame so its size fits whether the panel is shown or not.
 */
package allone.ex01.client.frame.login;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProxyToggleListener implements ActionListener {

	final AlloneLoginFrame loginFrameRef;

	ProxyToggleListener(final AlloneLoginFrame loginFrame) {
		this.loginFrameRef = loginFrame;
	}

	public void actionPerformed(final ActionEvent e) {
		if (this.loginFrameRef.settingLabel.isSelected())
			this.loginFrameRef.loginProxyPanel.setVisible(true);
		else
			this.loginFrameRef.loginProxyPanel.setVisible(false);

		this.loginFrameRef.pack();
	}

}
