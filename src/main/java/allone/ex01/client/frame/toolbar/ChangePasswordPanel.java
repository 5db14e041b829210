/*
 * Account-content page for changing the password. initComponent creates a ChangePasswordTabPanel,
 * createControlPanel stacks it under a 1-pixel strut, and createPanelDescriptionPanel adds a
 * multiline description. The page reports type 1, the key "changepassword" and a name from Lang.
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
 * 
 * <p>
 * Title: 修改交易密码
 * </p>
 */

public class ChangePasswordPanel extends AccountContentPanel {
	private ChangePasswordTabPanel changePsdPanel;

	public ChangePasswordPanel() {
		super();
	}

	/**
	 * changePsdPanel is added as it is, so initComponent must already have run.
	 */
	protected JPanel createControlPanel() {

		JPanel controlPanel = new JPanel();
		controlPanel.setLayout(new JideBoxLayout(controlPanel, JideBoxLayout.Y_AXIS, 3));
		controlPanel.setOpaque(false);
		controlPanel.add(Box.createVerticalStrut(1), JideBoxLayout.FIX);		
		controlPanel.add(changePsdPanel,JideBoxLayout.FIX);

		return controlPanel;
	}
	protected JPanel createPanelDescriptionPanel(){
		
		JPanel panelDescription = new JPanel();
		panelDescription.setLayout(new JideBoxLayout(panelDescription, JideBoxLayout.Y_AXIS, 5));
		panelDescription.setOpaque(false);
		panelDescription.add(Box.createVerticalStrut(1), JideBoxLayout.FIX);
		
		 
		MultilineLabel descriptionText = new MultilineLabel(Lang.Description_ChangePassword);
		descriptionText.setFont(ClientFont.Font_MyAccount_Description);
		panelDescription.add(descriptionText,JideBoxLayout.FIX);
		
		return panelDescription;
	}

	protected String getPanelKey() {
		return "changepassword";
	}


	public String getPanelName() {
		return Lang.CommLabel_ChangePassword;
	}

	protected int getPanelType() {
		return 1;
	}

	protected void initComponent() {
	    changePsdPanel = new ChangePasswordTabPanel();		
	}

	/**
	 * Re-styles the tab panel through JEDIUIUtil.initSettingTabPanel.
	 */
	public void updateColor() {
	    JEDIUIUtil.initSettingTabPanel(changePsdPanel);
	}
}
