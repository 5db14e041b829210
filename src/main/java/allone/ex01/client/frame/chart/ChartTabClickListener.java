/*
 * Mouse listener that selects the chart tab under the pointer when a button is pressed.
 */
package allone.ex01.client.frame.chart;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ChartTabClickListener extends MouseAdapter {
	final ChartTopPanel topPanel;
	
	ChartTabClickListener(ChartTopPanel topPanel) {
		super();
		this.topPanel = topPanel;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		int index = topPanel.chartTab.getTabAtLocation(e.getPoint().x,
				e.getPoint().y);
		// Only a non-negative index changes the selection; a negative one leaves the current tab
		// selected.
		if (index >= 0) {
			topPanel.chartTab.setSelectedIndex(index);
		}
	}
}
