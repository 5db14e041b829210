/*
 * On every componentShown event, resets the MainHyperlinkPanel buttons from the context,
 * discarding choices made since the last save.
 */
package allone.ex01.client.frame.toolbar;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class MainHyperlinkShownAdapter extends ComponentAdapter {

	private final MainHyperlinkPanel hyperlinkPanel;
	
	private final MainHyperlinkTabPanel tabPanel;
	
	MainHyperlinkShownAdapter(MainHyperlinkPanel hyperlinkPanel, MainHyperlinkTabPanel tabPanel) {
		this.hyperlinkPanel = hyperlinkPanel;
		this.tabPanel = tabPanel;
	}

	@Override
	public void componentShown(ComponentEvent e) {
		hyperlinkPanel.resetButtonState();
	}

}
