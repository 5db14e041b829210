/*
 * Settings tab whose createTabbedPanel supplies a PasswordFormPanel bound back to this tab.
 */
package allone.ex01.client.frame.toolbar;

/**
 * 
 * <p>
 * Title:修改交易密码
 * </p>
 */

public class ChangePasswordTabPanel extends SettingTabPanel {

	public ChangePasswordTabPanel() {
		super();
	}

	protected TabbedPanel createTabbedPanel() {	
		return new PasswordFormPanel(this);
	}


}// end class.
