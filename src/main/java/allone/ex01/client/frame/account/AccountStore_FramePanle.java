/*
 * Frame that hosts one AccountStoreContentPanel, registers it with the API data-change listener
 * proxy and makes it the current panel. It has no config handler or init file, its titles and
 * tooltip are empty strings, and its key is "AccountFrame".
 */
package allone.ex01.client.frame.account;

import allone.ex01.client.config.DefaultFramePanelCfgHandler;
import allone.ex01.client.frame.DockPanel;
import allone.ex01.client.panel.FramePanel;
import allone.ex01.client.proxy.APIDataChangeListenerProxy;

import java.io.File;

public class AccountStore_FramePanle extends FramePanel {
	private static final long serialVersionUID = -9170927559757932086L;

	private AccountStoreContentPanel accountStorePanel;

	private void initComponent() {
		accountStorePanel = new AccountStoreContentPanel(dockPanel);
		APIDataChangeListenerProxy.getInstance().addListener(accountStorePanel);
		addContentPanel(accountStorePanel);
		// Panels are selected by title, so this must come after the panel is added.
		changeCurentContentPanel(accountStorePanel.getTitle());
	}

	public AccountStore_FramePanle(DockPanel dp) {
		super(dp);
		initComponent();
		updateColor();
		resetFramePanelCfg();
	}

	@Override
	public DefaultFramePanelCfgHandler createFramePanelCfgHandler(File cfgFile) {
		return null;
	}

	@Override
	public File getInitCfgFile(boolean ignoreExistConfigFile) {
		return null;
	}

	@Override
	public String getFrameTitle() {
		return "";
	}

	@Override
	public String getFrameSideTitle() {
		return "";
	}

	public String getFrameTitleStr() {
		return "";
	}

	@Override
	public String getFrameTabTitle() {
		return "";
	}

	@Override
	public String getFrameTooltip() {
		return "";
	}

	@Override
	public String getFrameKey() {
		return "AccountFrame";
	}

}
