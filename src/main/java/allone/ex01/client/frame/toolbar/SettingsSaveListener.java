/*
 * Save action for the settings page. It calls updateConfig on the level-unused, flash and
 * hyperlink panels in that order, skipping any that are null.
 */
package allone.ex01.client.frame.toolbar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsSaveListener implements ActionListener {
	private final UserSettingPanel panel;
	
	SettingsSaveListener(UserSettingPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// 调用updateConfig方法
		if(panel.levelUnusedPanel!=null){
			panel.levelUnusedPanel.updateConfig();
		}
		if(panel.flashPanel!=null){
			panel.flashPanel.updateConfig();
		}
		if(panel.hyperlinkPanel!=null){
			panel.hyperlinkPanel.updateConfig();
		}
	}

}
