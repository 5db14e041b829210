/*
 * Applies one picked colour to the axes of both the ordinate area and the horizontal coordinate,
 * so the vertical and horizontal axes get the same colour.
 */
package allone.wrtc.frame.canvas.config;

import allone.wrtc.frame.canvas.OrdinateAreaProperty;
import allone.wrtc.frame.canvas.component.HCoordinateProperty;
import allone.wrtc.frame.canvas.component.ColorChangeListener;

import java.awt.Color;

class AxisColorListener implements ColorChangeListener
{
	final CanvasTemplatePanel panel;
	AxisColorListener(CanvasTemplatePanel _panel)
	{
		this.panel=_panel;
	}
	public void colorChanged(Color color) 
	{
		OrdinateAreaProperty ordinatePropery= panel.canvasContainer.getOrdinateProperty();
		HCoordinateProperty hcProperty= panel.canvasContainer.getHCoordinateProperty();
		hcProperty.setAxisColor(color);
		ordinatePropery.setAxisColor(color);
		// Each changed property is handed back through the container's own setter, ordinate first,
		// so the container is told of the change.
		panel.canvasContainer.setOrdinateProperty(ordinatePropery);
		panel.canvasContainer.setHCoordinateProperty(hcProperty);
	}
}
