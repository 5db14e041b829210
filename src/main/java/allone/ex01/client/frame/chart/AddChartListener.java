/*
 * Action listener that, when fired, opens a new chart in the tool bar's chart panel for the
 * instrument held by the search item it was built with.
 */
package allone.ex01.client.frame.chart;

import allone.ex01.client.frame.search.InstrumentItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddChartListener implements ActionListener {
	final InstrumentItem searchItem;
	final ChartToolBar toolBar;
	
	AddChartListener(ChartToolBar toolBar,InstrumentItem searchItem) {
		super();
		this.toolBar = toolBar;
		this.searchItem = searchItem;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		toolBar.chartPanel.addNewChart(searchItem.getValue().getInstrument());
	}
}
