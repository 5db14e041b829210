/*
 * Settings tab container whose content is a FlashPanel bound to it.
 */
package allone.ex01.client.frame.toolbar;

public class FlashTabPanel extends SettingTabPanel {

	@Override
	protected TabbedPanel createTabbedPanel() {
		return new FlashPanel(this);
	}
	
}
