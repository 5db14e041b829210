/*
 * Dockable frame that hosts the foreign delivery order content panel. The constructor builds the
 * content panel, registers it with the API data change proxy, adds it and makes it current. It
 * then applies colours and resets the frame configuration, in that order. The frame has no
 * configuration handler or file, and its title, tab title, side title and tooltip all use the same
 * Lang.LANG10076 text.
 */
package allone.ex01.client.frame.foreign.request;

import allone.ex01.client.config.ClientImage;
import allone.ex01.client.config.DefaultFramePanelCfgHandler;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.DockPanel;
import allone.ex01.client.frame.util.IconImageFactory;
import allone.ex01.client.panel.FramePanel;
import allone.ex01.client.proxy.APIDataChangeListenerProxy;

import java.io.File;

import javax.swing.Icon;

public class ForeignRequest_FramePanle extends FramePanel {
	private static final long serialVersionUID = -7572123552094678671L;

	private ForeignRequestContentPanel tablePanel;

	public ForeignRequest_FramePanle(DockPanel dockPanel) {
		super(dockPanel);

		// Components are built before the colour and configuration calls that follow.
		initComponent();
		
		updateColor();
		
		resetFramePanelCfg();
	}

	private void initComponent() {
		tablePanel = new ForeignRequestContentPanel(dockPanel);
		APIDataChangeListenerProxy.getInstance().addListener(tablePanel);
		
		addContentPanel(tablePanel);

		// Selected by its title, which is the same "ForeignRequestFrame" string returned by
		// getFrameKey and by the table's getTableID.
		changeCurentContentPanel(tablePanel.getTitle());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see allone.ex01.client.panel.FramePanel#createFramePanelCfgHandler(java.io.File)
	 */
	@Override
	public DefaultFramePanelCfgHandler createFramePanelCfgHandler(File cfgFile) {
		// No configuration handler is created for this frame; getInitCfgFile likewise returns
		// null.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see allone.ex01.client.panel.FramePanel#getInitCfgFile(boolean)
	 */
	@Override
	public File getInitCfgFile(boolean w) {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see allone.ex01.client.panel.FramePanel#getFrameTitle()
	 */
	@Override
	public String getFrameTitle() {
		return Lang.LANG10076;
	}

	/*
	 * @see allone.ex01.client.panel.FramePanel#getFrameKey()
	 */
	@Override
	public String getFrameKey() {
		return "ForeignRequestFrame";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see allone.ex01.client.panel.FramePanel#getFrameTabTitle()
	 */
	@Override
	public String getFrameTabTitle() {
		return Lang.LANG10076;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see allone.ex01.client.panel.FramePanel#getFrameSideTitle()
	 */
	@Override
	public String getFrameSideTitle() {
		return Lang.LANG10076;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see allone.ex01.client.panel.FramePanel#getFrameTooltip()
	 */
	@Override
	public String getFrameTooltip() {
		return Lang.LANG10076;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see allone.ex01.client.panel.FramePanel#getFramePanelIcon()
	 */
	@Override
	protected Icon getFramePanelIcon() {
		return IconImageFactory.getImageIcon(ClientImage.Icon_FrameIcon_ForeignRequest);
	}

}
