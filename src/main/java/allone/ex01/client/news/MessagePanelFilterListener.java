/*
 * Action handler that re-runs the filter on the message panel's table model for every action event
 * it receives.
 */
package allone.ex01.client.news;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MessagePanelFilterListener implements ActionListener {
	
	final NewsMessagePanel panel;

	MessagePanelFilterListener(NewsMessagePanel panel){
		this.panel = panel;
	}
	
	@Override
	public void actionPerformed(ActionEvent ae) {
		panel.tableModel.doFilter();
	}
	
}
