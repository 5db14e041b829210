/*
 * Keeps a chart's tab title and internal-frame title matching its data type. On each change it
 * builds "<instrument tag> <cycle tag>" from the new parameters and writes it to the chart's tab
 * and to its internal frame.
 */
package allone.ex01.client.frame.chart;

import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.canvas.config.GlobeParamSet;

import java.awt.Component;

import unnamed.ChartDataTypeListener;

class ChartTitleListener implements ChartDataTypeListener {
	final ChartWrapper chartPanel;
	final ChartTopPanel panel;
	ChartTitleListener(ChartTopPanel panel,ChartWrapper chartPanel){
		this.panel=panel;
		this.chartPanel=chartPanel;
	}

	public void onChartDataTypeChanged(ChartDataTypeParam param) {
		Component comp = chartPanel.getDockComponent();
		// The tab is found by the chart's dock component, so that component must be the one placed
		// in chartTab.
		int index = panel.chartTab.indexOfComponent(comp);
		String titleStr = GlobeParamSet.getInstrumentTag(param.getInstrument().getInstrument())+" "+GlobeParamSet.getCycleTag(param.getCycle());
		panel.chartTab.setTitleAt(index, titleStr);
		chartPanel.getInternalFrame().setTitle(titleStr);
	}
}
