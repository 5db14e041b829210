/*
 * Switches the view to the reference quote price panel and hides the main one. It then calls the
 * panel's safe limit and stop getters and ignores their results.
 */
package allone.ex01.client.frame.component.new1;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowRefPriceListener implements ActionListener {
	final EditPositionPanel panel;

	ShowRefPriceListener(EditPositionPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		this.panel.mainQutoePricePanel.setVisible(false);
		this.panel.refQutoePricePanel.setVisible(true);
		panel.getSafeLimitPrice();
		panel.getSafeStopPrice();
	}

}
