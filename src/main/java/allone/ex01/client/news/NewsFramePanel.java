/*
 * Dockable news frame that wraps a single NewsFramePanel2 as its content and reports fixed titles,
 * key and icon.
 */
package allone.ex01.client.news;

import allone.ex01.client.config.ClientImage;
import allone.ex01.client.config.DefaultFramePanelCfgHandler;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.DockPanel;
import allone.ex01.client.frame.util.IconImageFactory;
import allone.ex01.client.panel.ComboxTitleLabel;
import allone.ex01.client.panel.FramePanel;
import allone.ex01.client.panel.TitleLabel;

import java.io.File;

import javax.swing.Icon;

public class NewsFramePanel extends FramePanel {

	private NewsFramePanel2 tablePanel;

	public NewsFramePanel(DockPanel dockPanel) {
		super(dockPanel);
		initComponent();
	}

	@Override
	protected TitleLabel createFrameTitleLabel() {
		// Reads tablePanel, so initComponent must already have assigned it; the table's control
		// panel is placed inside the title label.
		TitleLabel label = new ComboxTitleLabel(this);
		label.add(tablePanel.getControlPanel());
		addFramePanelStatusListener(label);
		return label;
	}

	@Override
	public DefaultFramePanelCfgHandler createFramePanelCfgHandler(File file) {
		// No config handler is returned here, and getInitCfgFile below returns no file either.
		return null;
	}

	private void initComponent() {
		tablePanel = new NewsFramePanel2(dockPanel);
		addContentPanel(tablePanel);
		// Selects the just-added panel by passing its title.
		changeCurentContentPanel(tablePanel.getTitle());
	}

	@Override
	public File getInitCfgFile(boolean isUntitledFile) {
		return null;
	}

	@Override
	public String getFrameTitle() {
		return Lang.News;
	}

	@Override
	public String getFrameKey() {
		// Same key the window menu listeners test for when deciding whether to list a News item.
		return "NewsFrame"; //$NON-NLS-1$
	}

	@Override
	public String getFrameTabTitle() {
		return Lang.News;
	}

	@Override
	public String getFrameSideTitle() {
	    return Lang.News;
	}

	@Override
	public String getFrameTooltip() {
		return null;
	}

	@Override
	protected Icon getFramePanelIcon() {
		return IconImageFactory.getImageIcon(ClientImage.Icon_FrameIcon_New);
	}

}
