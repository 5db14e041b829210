/*
 * Mirrors the chart's cross-line drawing state onto the tool bar's cross-line toggle button.
 */
package allone.ex01.client.frame.chart;

class DrawCrossStateListener implements
		unnamed.DrawCrossStateListener {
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
