/*
 * Settings tab container whose content is a LeaveWordEditPanel bound to it.
 */
package allone.ex01.client.frame.toolbar;

public class LeaveWordTabPanel extends SettingTabPanel {

	@Override
	protected TabbedPanel createTabbedPanel() {
		return new LeaveWordEditPanel(this);
	}
	
}
