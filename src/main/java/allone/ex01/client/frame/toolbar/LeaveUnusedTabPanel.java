/*
 * Settings tab container whose content is a LevelUnusedPanel bound to it.
 */
package allone.ex01.client.frame.toolbar;

public class LeaveUnusedTabPanel extends SettingTabPanel {
	
	@Override
	protected TabbedPanel createTabbedPanel() {
		return new LevelUnusedPanel(this);
	}
}
