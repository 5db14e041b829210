/*
 * Mirrors a chart flag change onto the tool bar's indent toggle selection.
 */
package allone.ex01.client.frame.chart;

import unnamed.FlagListener;


class FlagToggleListener implements FlagListener {
	final ChartToolBar toolBar;
	
	FlagToggleListener(ChartToolBar toolBar) {
		this.toolBar = toolBar;
	}

	@Override
	public void onFlagChanged(boolean flag) {
		toolBar.indentToggle.setSelected(flag);

	}
}
