/*
 * On each display toggle action, queues a CfgPanelVisibilityTask with invokeLater, so the
 * configuration panel follows the toggle's new selected state.
 */
package allone.ex01.client.frame.pricewarning;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

class DisplayToggleActionListener implements ActionListener {
	final PriceWarningPanel panel;

	DisplayToggleActionListener(PriceWarningPanel priceWarningPanel) {
		panel = priceWarningPanel;
	}

	public void actionPerformed(ActionEvent e) {
		SwingUtilities.invokeLater(new CfgPanelVisibilityTask(this));
	}
}
