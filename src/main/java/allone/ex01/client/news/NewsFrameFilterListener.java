/*
 * NewsFramePanel2 registers this on its top control panel. Every action event from that panel
 * re-runs the filter on the frame's table model.
 */
package allone.ex01.client.news;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewsFrameFilterListener implements ActionListener{
	
	final NewsFramePanel2 panel;

	NewsFrameFilterListener(NewsFramePanel2 panel){
		this.panel = panel;
	}
	
	@Override
	public void actionPerformed(ActionEvent ae) {
		panel.tableModel.doFilter();
	}
	
}
