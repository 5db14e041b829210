package allone.ex01.client.frame.message;

import allone.ex01.client.config.ClientImage;
import allone.ex01.client.config.DefaultFramePanelCfgHandler;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.DockPanel;
import allone.ex01.client.frame.util.IconImageFactory;
import allone.ex01.client.panel.FramePanel;
import allone.ex01.client.proxy.APIDataChangeListenerProxy;

import java.io.File;

import javax.swing.Icon;

/**
 * 站内信窗口: the dock frame that holds the message table (MessageFramePanel2). Its key
 * "MessageFrame" is the one the Window menu and the message alerts look for.
 */
public class MessageFramePanel extends FramePanel {

	private static final long serialVersionUID = 1L;

	private MessageFramePanel2 messagePanel;

	public MessageFramePanel(DockPanel dp) {
		super(dp);
		initComponent();
		updateColor();
		resetFramePanelCfg();
	}

	private void initComponent() {
		messagePanel = new MessageFramePanel2(dockPanel);
		// Read and newly received messages reach the table through the data-change proxy.
		APIDataChangeListenerProxy.getInstance().addListener(messagePanel);
		addContentPanel(messagePanel);
		changeCurentContentPanel(messagePanel.getTitle());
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
		return Lang.FrameTitle_Message;
	}

	@Override
	public String getFrameSideTitle() {
		return Lang.FrameSideTitle_Message;
	}

	@Override
	public String getFrameTabTitle() {
		return Lang.FrameTabTitle_Message;
	}

	@Override
	public String getFrameTooltip() {
		return Lang.FrameTitle_Message;
	}

	@Override
	public String getFrameKey() {
		return "MessageFrame";
	}

	@Override
	protected Icon getFramePanelIcon() {
		return IconImageFactory.getImageIcon(messagePanel != null && messagePanel.hasUnreadMessage()
				? ClientImage.Icon_FrameIcon_Message_Unread
				: ClientImage.Icon_FrameIcon_Message_Read);
	}
}
