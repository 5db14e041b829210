/*
 * Switches from the login frame to the main window after a successful login. User settings and
 * colours load first so the main frame starts with them, the login frame is hidden before the main
 * frame is shown, and quotes are requested last.
 */
package allone.ex01.client.frame.login;

import allone.ex01.client.MainFrame;
import allone.ex01.client.config.ui.UserSettingStore;
import allone.ex01.client.frame.util.ClientColorSettings;
import allone.ex01.client.util.JEDIUIUtil;

class LoginSuccessTask implements Runnable {

	final AlloneLoginFrame loginFrameRef;

	LoginSuccessTask(final AlloneLoginFrame loginFrame) {
		this.loginFrameRef = loginFrame;
	}

	public void run() {
		UserSettingStore.getInstance().load();
		ClientColorSettings.loadColorSetting();
		this.loginFrameRef.setVisible(false);
		MainFrame.getInstance().initMainFrame();
		MainFrame.getInstance().setVisible(true);
		this.loginFrameRef.dispose();
		this.loginFrameRef.loginLabel.setEnabled(true);
		JEDIUIUtil.requireQuotes();
	}

}
