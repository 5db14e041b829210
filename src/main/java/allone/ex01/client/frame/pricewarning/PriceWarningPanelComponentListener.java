/*
 * Keeps the display toggle in step with the panel's visibility: hiding the panel deselects the
 * button and showing it selects the button.
 */
package allone.ex01.client.frame.pricewarning;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class PriceWarningPanelComponentListener extends
		ComponentAdapter {
	final PriceWarningPanel panel;

	PriceWarningPanelComponentListener(PriceWarningPanel panel1) {
		super();
		panel = panel1;
	}

	public void componentHidden(ComponentEvent e) {
		panel.displayButton.setSelected(false);
	}

	public void componentShown(ComponentEvent e) {
		panel.displayButton.setSelected(true);
	}
}
