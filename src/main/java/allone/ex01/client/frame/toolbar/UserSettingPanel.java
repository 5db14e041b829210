/*
 * The user settings page of the account content area. It shows a description, then a column
 * holding the save button, the flash section, an optional hyperlink section and the level-unused
 * section. The hyperlink section is built only when the cached client config has an entry for the
 * Popwin key, so hyperlinkPanel may stay null. The save listener is given this whole panel and
 * reads the section fields from it, so those fields are assigned in createControlPanel before the
 * button can be clicked.
 */
package allone.ex01.client.frame.toolbar;

import allone.ex01.client.config.ClientFont;
import allone.ex01.client.config.DBClientConfig;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.GradientButton;
import allone.ex01.client.util.JEDIUIUtil;

import com.jidesoft.swing.JideBoxLayout;
import com.jidesoft.swing.MultilineLabel;

import java.awt.FlowLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JPanel;

import unnamed.TradeDataCache;

public class UserSettingPanel extends AccountContentPanel{
    LeaveUnusedTabPanel levelUnusedPanel;
    FlashTabPanel flashPanel;
    MainHyperlinkTabPanel hyperlinkPanel;
	private GradientButton setButton;

    @Override
    protected String getPanelKey(){
		return "usersetting";
	}
	
    @Override
    protected JPanel createPanelDescriptionPanel() {
		JPanel accountDescription = new JPanel();
        // A vertical box with 5 pixel gaps. The 1 pixel strut puts a small margin above the
        // description.
        accountDescription.setLayout(new JideBoxLayout(accountDescription, JideBoxLayout.Y_AXIS, 5));
		accountDescription.setOpaque(false);

		accountDescription.add(Box.createVerticalStrut(1), JideBoxLayout.FIX);
		MultilineLabel panelDesc = new MultilineLabel(Lang.Description_UserSetting);
        panelDesc.setFont(ClientFont.Font_MyAccount_Description);
        accountDescription.add(panelDesc, JideBoxLayout.FIX);
		
		return accountDescription;
	}
	
	@Override
    protected JPanel createControlPanel() {
        levelUnusedPanel = new LeaveUnusedTabPanel();
        flashPanel = new FlashTabPanel();

        JPanel centerPanel = new JPanel();
        centerPanel.setLayout(new JideBoxLayout(centerPanel, JideBoxLayout.Y_AXIS, 5));
        centerPanel.setOpaque(false);
        centerPanel.add(Box.createVerticalStrut(1), JideBoxLayout.FIX);


		setButton = new GradientButton(Lang.CommLabel_ConfigSettingOption);
        setButton.setLabelMargin(new Insets(3, 4, 3, 4));
        JPanel saveButtonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 5));
        saveButtonPanel.setOpaque(false);
        saveButtonPanel.add(setButton);
        // The listener receives this page rather than the individual sections, so it sees
        // whichever section fields are set when it runs.
        setButton.addActionListener(new SettingsSaveListener(this));

        // the hyperlink panel is only shown when a popup window config exists
        if (TradeDataCache.getClientConfig(DBClientConfig.getClientConfigKey("Popwin")) != null)
            hyperlinkPanel = new MainHyperlinkTabPanel();

        // Children appear top to bottom in this order: save button, flash section, hyperlink
        // section if present, and level-unused section last.
        centerPanel.add(saveButtonPanel, JideBoxLayout.FIX);
		centerPanel.add(flashPanel, JideBoxLayout.FIX);
        if (hyperlinkPanel != null)
            centerPanel.add(hyperlinkPanel, JideBoxLayout.FIX);
        centerPanel.add(levelUnusedPanel, JideBoxLayout.FIX);

        // The column is validated and laid out immediately, so its sizes are computed before it is
        // returned to the caller.
        centerPanel.validate();
        centerPanel.doLayout();
		return centerPanel;
    }

    @Override
	public String getPanelName() {
		return Lang.TradeName_UserSetting;
	}

	@Override
	protected int getPanelType() {
		return 1;
	}

	@Override
	protected void initComponent() {
	}
	
	@Override
	public void updateColor() {
        // Re-applies the settings tab styling to each section and the button colours to the save
        // button. This relies on createControlPanel having already assigned these fields.
        JEDIUIUtil.initSettingTabPanel(levelUnusedPanel);
        JEDIUIUtil.initSettingTabPanel(flashPanel);
        JEDIUIUtil.initSettingTabPanel(hyperlinkPanel);

        JEDIUIUtil.initJEDIButtonColor(setButton);
	}
}
