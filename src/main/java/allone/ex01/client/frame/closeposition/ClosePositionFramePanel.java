/*
 * Frame wrapper that holds just the closed-position content panel. The constructor builds that
 * panel first, then applies colours and the frame config. initComponent registers the panel with
 * APIDataChangeListenerProxy, adds it, and makes it current by its getTitle string. There is no
 * frame config handler and no initial config file; both getters return null. All four title
 * getters return the same Lang label, and the frame is keyed "ClosedPositionFrame".
 */
package allone.ex01.client.frame.closeposition;

import allone.ex01.client.config.ClientImage;
import allone.ex01.client.config.DefaultFramePanelCfgHandler;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.DockPanel;
import allone.ex01.client.frame.util.IconImageFactory;
import allone.ex01.client.panel.FramePanel;
import allone.ex01.client.proxy.APIDataChangeListenerProxy;

import java.io.File;

import javax.swing.Icon;

public class ClosePositionFramePanel extends FramePanel {
	
	private ClosePositionContentPanel openOrderPanel;

	public ClosePositionFramePanel(DockPanel dp) {
		super(dp);
		// Runs before updateColor and resetFramePanelCfg, so the content panel has already been
		// added when colours and config are applied.
		initComponent();
		updateColor();
		resetFramePanelCfg();
	}

	private void initComponent() {
		openOrderPanel = new ClosePositionContentPanel(dockPanel);
		APIDataChangeListenerProxy.getInstance().addListener(openOrderPanel);
		
		addContentPanel(openOrderPanel);
		// Selects the panel by the "ClosedPosition" title that ClosePositionContentPanel.getTitle
		// returns.
		changeCurentContentPanel(openOrderPanel.getTitle());
	}

	@Override
	public DefaultFramePanelCfgHandler createFramePanelCfgHandler(File file) {
		return null;
	}
	
	@Override
	public File getInitCfgFile(boolean isTeamMode) {
		return null;
	}

	@Override
	public String getFrameTitle() {
		return Lang.FrameTitle_ClosedPosition;
	}

	@Override
	public String getFrameSideTitle() {
		return Lang.FrameTitle_ClosedPosition;
	}

	@Override
	public String getFrameTabTitle() {
		return Lang.FrameTitle_ClosedPosition;
	}

	@Override
	public String getFrameTooltip() {
		return Lang.FrameTitle_ClosedPosition;
	}

	@Override
	public String getFrameKey() {
		return "ClosedPositionFrame";
	}
	
	@Override
	protected Icon getFramePanelIcon() {
		return IconImageFactory.getImageIcon(ClientImage.Icon_FrameIcon_Close);
	}
}
