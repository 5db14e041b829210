/*
 * Switches the frame panel's current content panel when the user picks an item in the title
 * label's combo box.
 */
package allone.ex01.client.panel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ComboxItemListener implements ItemListener {
	final ComboxTitleLabel comboxTitleLabel;

	ComboxItemListener(ComboxTitleLabel comboxTitleLabel) {
		this.comboxTitleLabel = comboxTitleLabel;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		// Events raised while the box is being refilled are ignored, so a rebuild does not switch
		// panels.
		if (!comboxTitleLabel.relayout) {
			LabelKeyPair i = (LabelKeyPair) e.getItem();
			if (i != null) {
				comboxTitleLabel.framePanel.changeCurentContentPanel(i.getKey());
			}
		}
	}
}
