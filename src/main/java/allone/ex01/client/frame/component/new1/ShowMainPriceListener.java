/*
 * Switches the view to the main quote price panel and hides the reference one. It then calls the
 * panel's safe limit and stop price getters and ignores their results.
 */
package allone.ex01.client.frame.component.new1;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowMainPriceListener implements ActionListener {

	final EditPositionPanel panel;

	ShowMainPriceListener(EditPositionPanel panel) {

		this.panel = panel;

	}

	public void actionPerformed(ActionEvent e) {

		this.panel.mainQutoePricePanel.setVisible(true);
		this.panel.refQutoePricePanel.setVisible(false);
		panel.getSafeLimitPrice();
		panel.getSafeStopPrice();
	}

}
