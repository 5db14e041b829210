/*
 * Sets the time-share colour for below YClose on the container's ordinate property, then passes
 * the property back through setOrdinateProperty so the container takes the change.
 */
package allone.wrtc.frame.canvas.config;

import allone.wrtc.frame.canvas.OrdinateAreaProperty;
import allone.wrtc.frame.canvas.component.ColorChangeListener;

import java.awt.Color;

class TimeShareBelowYCloseListener implements ColorChangeListener
{
	final CanvasTemplatePanel panel;
	TimeShareBelowYCloseListener(CanvasTemplatePanel _panel)
	{
		this.panel=_panel;
	}
	public void colorChanged(Color color) 
	{
		OrdinateAreaProperty property=panel.canvasContainer.getOrdinateProperty();
		property.setTimeShareColor_Below_YClose(color);
		panel.canvasContainer.setOrdinateProperty(property);
	}
}
