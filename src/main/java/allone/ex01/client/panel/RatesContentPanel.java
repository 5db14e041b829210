/*
 * Minimal content panel titled Rates whose content is a left-aligned label and whose top control
 * shows Rate. It has no tables, no config file and no config handler.
 */
package allone.ex01.client.panel;

import allone.ex01.client.config.ContentPanelCfgHandler;
import allone.ex01.client.frame.DockPanel;

import java.io.File;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;

public class RatesContentPanel extends AbstractContentPanel {

    public RatesContentPanel(DockPanel dockPanel) {
        super(dockPanel);  
    }
		

	public String getTitle() {
		return "Rates";
	}

	protected TopControlPanel createTopControlPanel() {
		return new TopControlPanel(){
			public String getTitleBarLabel(){
				return "Rate";
			}
		};
	}

	protected JComponent createContentComponent() {
		return new JLabel("RATE",JLabel.LEFT);
	}
	@Override
	public JTable[] getTables() {
		return null;
	}

	@Override
	public String getShortTitle() {
		return "Rate";
	}
	
	/**
	 * Only delegates, so it recolours the top control panel the same way the base class does.
	 */
	public void updateColor() {
		super.updateColor();
	}


	@Override
	protected ContentPanelCfgHandler createCfgHandler(File fCfg) {
		// Returning null makes initContent and saveSettings do nothing for this panel.
		return null;
	}


	@Override
	protected File getConfigFile(boolean createIfNonExistent) {
		return null;
	}


	@Override
	protected void preInit() {
		
	}

	
}
