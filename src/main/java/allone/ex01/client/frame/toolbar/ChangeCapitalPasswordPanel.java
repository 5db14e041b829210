/*
 * Account-content page for the capital password. initComponent creates a
 * ChangeCapitalPasswordTabPanel, createControlPanel stacks it under a 1-pixel strut, and
 * createPanelDescriptionPanel adds a multiline description. The page reports type 1, a null panel
 * key and a name from Lang.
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
 * <p>Title: 修改资金密码</p>
 */

public class ChangeCapitalPasswordPanel extends AccountContentPanel {
	private ChangeCapitalPasswordTabPanel changeCapitalTabpsdPanel;

	public ChangeCapitalPasswordPanel() {
		super();
	}

	/**
	 * changeCapitalTabpsdPanel is added as it is, so initComponent must already have run.
	 */
	protected JPanel createControlPanel() {

		JPanel controlPanel = new JPanel();
		controlPanel.setLayout(new JideBoxLayout(controlPanel, JideBoxLayout.Y_AXIS, 3));
		controlPanel.setOpaque(false);
		controlPanel.add(Box.createVerticalStrut(1), JideBoxLayout.FIX);		
		controlPanel.add(changeCapitalTabpsdPanel,JideBoxLayout.FIX);

		return controlPanel;
	}
	protected JPanel createPanelDescriptionPanel(){
		
		JPanel panelDescription = new JPanel();
		panelDescription.setLayout(new JideBoxLayout(panelDescription, JideBoxLayout.Y_AXIS, 5));
		panelDescription.setOpaque(false);
		panelDescription.add(Box.createVerticalStrut(1), JideBoxLayout.FIX);
		
		 
		// Shows the same Lang.Description_ChangePassword text that ChangePasswordPanel uses.
		MultilineLabel descriptionText = new MultilineLabel(Lang.Description_ChangePassword);
		descriptionText.setFont(ClientFont.Font_MyAccount_Description);
		panelDescription.add(descriptionText,JideBoxLayout.FIX);
		
		return panelDescription;
	}

	protected String getPanelKey() {
		return null;
	}

	protected void initComponent() {
	    changeCapitalTabpsdPanel = new ChangeCapitalPasswordTabPanel();		
	}

	public String getPanelName() {
		return Lang.Commlabel_Change_CapitalPassword;
	}

	protected int getPanelType() {
		return 1;
	}

	/**
	 * Re-styles the tab panel through JEDIUIUtil.initSettingTabPanel.
	 */
	public void updateColor() {
	    JEDIUIUtil.initSettingTabPanel(changeCapitalTabpsdPanel);		
	}
}
