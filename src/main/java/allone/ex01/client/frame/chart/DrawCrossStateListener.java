package allone.ex01.client.frame.chart;

import unnamed.DrawCrossStateListener2;

/**
 * Mirrors the cross-line state onto crossLineToggle so the button follows the chart.
 */
class DrawCrossStateListener implements
		DrawCrossStateListener2 {
	final ChartToolBar toolBar;
	
	DrawCrossStateListener(ChartToolBar toolBar) {
		super();
		this.toolBar = toolBar;
	}

	@Override
	public void drawCrossStateChanged(boolean state) {
		toolBar.crossLineToggle.setSelected(state);
	}
}
