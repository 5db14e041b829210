/*
 * Sets the rise colour on the chart canvas's history data line property, then sets the property
 * back on the chart canvas so the new value is applied.
 */
package allone.wrtc.frame.canvas.config;

import allone.wrtc.frame.canvas.chart.pen.HisDataLineProperty;
import allone.wrtc.frame.canvas.component.ColorChangeListener;

import java.awt.Color;

class RiseColorListener implements ColorChangeListener
{
	final CanvasTemplatePanel panel;
	RiseColorListener(CanvasTemplatePanel _panel)
	{
		this.panel=_panel;
	}
	public void colorChanged(Color color) 
	{
		HisDataLineProperty property=panel.chartPanel.getChartCanvas().getHisDataLineProperty();
		property.setRiseColor(color);
		panel.chartPanel.getChartCanvas().setHisDataLineProperty(property);
	}

}
