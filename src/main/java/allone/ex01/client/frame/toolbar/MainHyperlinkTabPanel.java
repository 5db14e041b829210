package allone.ex01.client.frame.toolbar;

public class MainHyperlinkTabPanel extends SettingTabPanel {
	
	/**
	 * Supplies the MainHyperlinkPanel shown in this tab and passes itself as the owner.
	 */
	@Override
	protected TabbedPanel createTabbedPanel() {
		return new MainHyperlinkPanel(this);
	}
}
