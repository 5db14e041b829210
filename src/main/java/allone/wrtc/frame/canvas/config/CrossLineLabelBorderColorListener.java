/*
 * Gives the crosshair label and the horizontal axis time label the same border colour. The
 * crosshair setting sits on the main component of the chart canvas's main area, reached through
 * the chart panel. The time label setting sits on the container's horizontal coordinate property.
 */
package allone.wrtc.frame.canvas.config;

import allone.wrtc.frame.canvas.component.CrossLineProperty;
import allone.wrtc.frame.canvas.component.HCoordinateProperty;
import allone.wrtc.frame.canvas.component.ColorChangeListener;

import java.awt.Color;

class CrossLineLabelBorderColorListener implements ColorChangeListener
{
	final CanvasTemplatePanel panel;
	CrossLineLabelBorderColorListener(CanvasTemplatePanel _panel)
	{
		this.panel=_panel;
	}
	public void colorChanged(Color color) 
	{
		CrossLineProperty property= panel.chartPanel.getChartCanvas().getMainArea().getMainComponent().getCrossLineProperty();
		HCoordinateProperty hcProperty= panel.canvasContainer.getHCoordinateProperty();
		property.setCrossLineLabelBorderColor(color);
		panel.chartPanel.getChartCanvas().getMainArea().getMainComponent().setCrossLineProperty(property);
		// The time label is updated after the crosshair, so both labels share the new border
		// colour.
		hcProperty.setTimeLabel_BorderColor(color);
		panel.canvasContainer.setHCoordinateProperty(hcProperty);
	}
}
