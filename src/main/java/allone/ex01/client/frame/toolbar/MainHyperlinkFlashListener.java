/*
 * Copies flashButton's selection into the panel's pending showMainHyperLinkWindow on every change
 * event. Because the value is recomputed from isSelected, repeated events for the same state give
 * the same result.
 */
package allone.ex01.client.frame.toolbar;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class MainHyperlinkFlashListener implements ChangeListener {

	private final MainHyperlinkPanel hyperlinkPanel;
	
	MainHyperlinkFlashListener(MainHyperlinkPanel hyperlinkPanel) {
		this.hyperlinkPanel = hyperlinkPanel;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		// Since both buttons share a ButtonGroup, choosing the other button deselects this one and
		// yields false.
		hyperlinkPanel.showMainHyperLinkWindow = hyperlinkPanel.flashButton.isSelected();
		
	}
}
