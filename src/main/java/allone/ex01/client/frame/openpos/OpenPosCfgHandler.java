package allone.ex01.client.frame.openpos;

import allone.ex01.client.config.DefaultTableContentPanelCfgHandler;
import allone.ex01.client.panel.AbstractContentPanel;

import java.io.File;

import javax.swing.JTable;

/**
 * Config handler that keeps the open-position content panel. Saving table info only
 * delegates to the parent.
 */
class OpenPosCfgHandler extends DefaultTableContentPanelCfgHandler {
	final OpenPosContentPanel panel;
	OpenPosCfgHandler(OpenPosContentPanel panel, AbstractContentPanel acp, File cfgDir) {
		super(acp, cfgDir);
		this.panel = panel;
	}

	@Override
	public String saveTableInfoToString(JTable table) {
		return super.saveTableInfoToString(table);
	}
	
}
