package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.chart.HistoryChart;
import allone.wrtc.frame.canvas.component.BaseCanvasComponent;
import allone.wrtc.frame.canvas.doc.OrdinateConfigurPanel;
import allone.wrtc.frame.canvas.doc.OrdinateDoc;
import allone.wrtc.frame.canvas.doc.RegionConfigurPanel;
import allone.wrtc.frame.canvas.doc.RegionDoc;

import javax.swing.AbstractAction;

/**
 * A menu action bound to the thing it works on: a selected canvas component, or the config panel
 * of a region or ordinate doc together with the doc and its chart. The menus subclass it with the
 * click behaviour.
 */
public abstract class UtilAction extends AbstractAction {
	/** The component, or the config panel of the doc. */
	protected Object util;

	protected HistoryChart chartPanel;

	private Object configInfo;

	public UtilAction(BaseCanvasComponent component) {
		this.util = component;
	}

	public UtilAction(RegionConfigurPanel configPanel, RegionDoc doc, HistoryChart chart) {
		this.util = configPanel;
		this.configInfo = doc;
		this.chartPanel = chart;
	}

	public UtilAction(OrdinateConfigurPanel configPanel, OrdinateDoc doc, HistoryChart chart) {
		this.util = configPanel;
		this.configInfo = doc;
		this.chartPanel = chart;
	}

	/** The doc that the config panel edits. */
	protected Object getConfigInfo() {
		return configInfo;
	}

	/**
	 * Opens the built-in config dialog of the doc on the chart's main area.
	 */
	protected void showAnalyzeConfigur(HistoryChart chart, Object configPanel, Object doc) {
		if (configPanel instanceof RegionConfigurPanel) {
			((RegionConfigurPanel) configPanel).doWork((RegionDoc) doc, chart.getMainArea());
		} else if (configPanel instanceof OrdinateConfigurPanel) {
			((OrdinateConfigurPanel) configPanel).doWork((OrdinateDoc) doc, chart.getMainArea());
		}
	}
}
