/*
 * Flips the top panel between frame and non-frame mode, then re-activates the chart in the
 * selected tab.
 */
package allone.ex01.client.frame.chart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FrameModeToggleListener implements ActionListener {
	final ChartTopPanel topPanel;
	FrameModeToggleListener(ChartTopPanel topPanel) {
		super();
		this.topPanel = topPanel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		topPanel.setFrameMode(!topPanel.isFrameMode());

		Object chartWrapId = topPanel.chartMap.get(topPanel.chartTab
				.getSelectedComponent());

		// Activation happens only when chartMap maps the selected tab component to an Integer id;
		// a missing entry leaves just the mode change.
		if (chartWrapId instanceof Integer) {
			topPanel.activateChart((Integer) chartWrapId);
		}
	}
}
