package allone.ex01.client.frame.toolbar;

/**
 * 
 * <p>
 * Title: 修改资金密码
 * </p>
 */

public class ChangeCapitalPasswordTabPanel extends SettingTabPanel {

	public ChangeCapitalPasswordTabPanel() {
		super();
	}

	/**
	 * Supplies the capital-password form as this tab's content.
	 */
	protected TabbedPanel createTabbedPanel() {	
		return new CapitalPasswordFormPanel(this);
	}


}// end class.
