/*
 * Frame that hosts a single OpenPosSummaryPanel. The constructor builds the panel, registers it
 * with APIDataChangeListenerProxy so it receives data changes, and makes it the current content
 * panel. It then applies colours and resets the frame configuration, in that order. No config
 * handler or init file is supplied, and the title, side, tab and tooltip texts all use the same
 * Lang label.
 */
package allone.ex01.client.frame.openpossummary;

import allone.ex01.client.config.ClientImage;
import allone.ex01.client.config.DefaultFramePanelCfgHandler;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.DockPanel;
import allone.ex01.client.frame.util.IconImageFactory;
import allone.ex01.client.panel.FramePanel;
import allone.ex01.client.proxy.APIDataChangeListenerProxy;

import java.io.File;

import javax.swing.Icon;

public class OpenPosSummary_FramePanle extends FramePanel {

	private static final long serialVersionUID = -9170927559757932086L;
	
	private OpenPosSummaryPanel openOrderPanel;
	
	public OpenPosSummary_FramePanle(DockPanel _panel) {
		super(_panel);
		initComponent();
		updateColor();
		resetFramePanelCfg();
	}
	
	private void initComponent(){
		openOrderPanel = new OpenPosSummaryPanel(dockPanel);
		APIDataChangeListenerProxy.getInstance().addListener(openOrderPanel);
		addContentPanel(openOrderPanel);
		
		// The panel is selected by its own getTitle value.
		changeCurentContentPanel(openOrderPanel.getTitle());
	}

	@Override
	public DefaultFramePanelCfgHandler createFramePanelCfgHandler(File file) {
		// Neither a config handler here nor an init file in getInitCfgFile is provided for this
		// frame.
		return null;
	}

	@Override
	public File getInitCfgFile(boolean userSetting) {
		return null;
	}

	@Override
	public String getFrameTitle() {
		return Lang.FrameTitle_OpenPosSummary;
	}

	@Override
	public String getFrameSideTitle() {
		return Lang.FrameTitle_OpenPosSummary;
	}

	@Override
	public String getFrameTabTitle() {
		return Lang.FrameTitle_OpenPosSummary;
	}

	@Override
	public String getFrameTooltip() {
		return Lang.FrameTitle_OpenPosSummary;
	}

	@Override
	public String getFrameKey() {
		// A fixed key that identifies this frame type, unlike the localised titles.
		return "OpenPosSummaryFrame";
	}

	@Override
	protected Icon getFramePanelIcon() {
		return IconImageFactory.getImageIcon(ClientImage.Icon_FrameIcon_Summary);
	}
	
	
}
