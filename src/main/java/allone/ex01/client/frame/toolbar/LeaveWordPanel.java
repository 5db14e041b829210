/*
 * An account page for leaving a message, built from three pieces. initComponent creates a
 * LeaveWordTabPanel. createControlPanel places that tab panel under a 1-pixel strut.
 * createPanelDescriptionPanel shows localized description text in a multi-line label. The page
 * reports key "leaveword" and type 4, and updateColor restyles the tab panel through JEDIUIUtil.
 */
package allone.ex01.client.frame.toolbar;

import allone.ex01.client.config.ClientFont;
import allone.ex01.client.config.Lang;
import allone.ex01.client.util.JEDIUIUtil;

import com.jidesoft.swing.JideBoxLayout;
import com.jidesoft.swing.MultilineLabel;

import javax.swing.Box;
import javax.swing.JPanel;

/**
 * 留言面板
 *
 */
public class LeaveWordPanel extends AccountContentPanel {
	private LeaveWordTabPanel leaveWordTabPanel;
	
	@Override
	protected JPanel createControlPanel() {
		JPanel contentPanel = new JPanel();
		contentPanel.setLayout(new JideBoxLayout(contentPanel, JideBoxLayout.Y_AXIS, 3));
		contentPanel.setOpaque(false);
		contentPanel.add(Box.createVerticalStrut(1), JideBoxLayout.FIX);
		// Relies on initComponent having created leaveWordTabPanel first; otherwise a null would
		// be added here.
		contentPanel.add(leaveWordTabPanel, JideBoxLayout.FIX);
		
		return contentPanel;
	}
	
	@Override
	protected JPanel createPanelDescriptionPanel() {
		JPanel contentPanel = new JPanel();
		contentPanel.setLayout(new JideBoxLayout(contentPanel, JideBoxLayout.Y_AXIS, 6));
		contentPanel.setOpaque(false);
		
		String desc = Lang.Description_LeaveWord;
		MultilineLabel description = new MultilineLabel(desc);
		description.setFont(ClientFont.Font_MyAccount_Description);
		contentPanel.add(description, JideBoxLayout.FIX);
		return contentPanel;
	}

	@Override
	protected String getPanelKey() {
		return "leaveword";
	}

	@Override
	public String getPanelName() {
		return Lang.CommLabel_LeaveWord;
	}

	@Override
	protected int getPanelType() {
		return 4;
	}

	/**
	 * 初始化内容面板
	 */
	@Override
	protected void initComponent() {
		leaveWordTabPanel = new LeaveWordTabPanel();
	}
	
	@Override
	public void updateColor() {
		JEDIUIUtil.initSettingTabPanel(leaveWordTabPanel);
	}
}
