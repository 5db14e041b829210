/*
 * Gives the crosshair label and the horizontal axis time label the same background colour. The
 * crosshair setting sits on the main component of the chart canvas's main area, reached through
 * the chart panel. The time label setting sits on the container's horizontal coordinate property.
 */
package allone.wrtc.frame.canvas.config;

import allone.wrtc.frame.canvas.component.CrossLineProperty;
import allone.wrtc.frame.canvas.component.HCoordinateProperty;
import allone.wrtc.frame.canvas.component.ColorChangeListener;

import java.awt.Color;

class CrossLineLabelBgListener implements ColorChangeListener
{
	final CanvasTemplatePanel panel;
	CrossLineLabelBgListener(CanvasTemplatePanel _panel)
	{
		this.panel=_panel;
	}
	public void colorChanged(Color color) 
	{
		CrossLineProperty property= panel.chartPanel.getChartCanvas().getMainArea().getMainComponent().getCrossLineProperty();
		HCoordinateProperty hcProperty= panel.canvasContainer.getHCoordinateProperty();
		property.setCrossLineLabel_bg(color);
		panel.chartPanel.getChartCanvas().getMainArea().getMainComponent().setCrossLineProperty(property);
		// The time label is updated after the crosshair, so both labels end up with the one
		// background colour.
		hcProperty.setTimeLabel_bg(color);
		panel.canvasContainer.setHCoordinateProperty(hcProperty);
	}
}
