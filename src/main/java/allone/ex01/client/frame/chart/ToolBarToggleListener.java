/*
 * Mirrors a toggle change from the chart onto the tool bar's gridding toggle button.
 */
package allone.ex01.client.frame.chart;

import unnamed.ToggleListener;


class ToolBarToggleListener implements ToggleListener {
	final ChartToolBar toolBar;
	
	ToolBarToggleListener(ChartToolBar toolBar) {
		super();
		this.toolBar = toolBar;
	}

	@Override
	public void onToggleChanged(boolean state) {
		toolBar.griddingToggle.setSelected(state);
	}
}
