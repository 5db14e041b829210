/*
 * Sets the Tik buy colour of the chart canvas's history data line property, then sets the property
 * back on the chart canvas so the canvas receives the new colour.
 */
package allone.wrtc.frame.canvas.config;

import allone.wrtc.frame.canvas.chart.pen.HisDataLineProperty;
import allone.wrtc.frame.canvas.component.ColorChangeListener;

import java.awt.Color;

class TikBuyColorListener implements ColorChangeListener
{
	final CanvasTemplatePanel panel;
	TikBuyColorListener(CanvasTemplatePanel _panel)
	{
		this.panel=_panel;
	}
	public void colorChanged(Color color) 
	{
		HisDataLineProperty property=panel.chartPanel.getChartCanvas().getHisDataLineProperty();
		property.setHisDataLine_Tik_Buy_Color(color);
		panel.chartPanel.getChartCanvas().setHisDataLineProperty(property);

	}

}
