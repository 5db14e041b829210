/*
 * Sets the colour of the canvas focus rectangle: the container's canvas property is read, its
 * focus-rectangle colour is replaced, and the property is passed back to the container.
 */
package allone.wrtc.frame.canvas.config;

import allone.wrtc.frame.canvas.WrtcCanvasProperty;
import allone.wrtc.frame.canvas.component.ColorChangeListener;

import java.awt.Color;

class CanvasFocusRectColorListener implements ColorChangeListener
{
	final CanvasTemplatePanel panel;
	CanvasFocusRectColorListener(	CanvasTemplatePanel _panel)
	{
		this.panel=_panel;
	}
	public void colorChanged(Color color) 
	{
		WrtcCanvasProperty property=panel.canvasContainer.getCanvasProperty();
		property.setCanvasFocusRectColor(color);
		panel.canvasContainer.setCanvasProperty(property);
	}

}
