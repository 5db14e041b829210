/*
 * Sets the canvas area background from a picked colour by reading the container's canvas property,
 * changing that one field and handing the property back through setCanvasProperty.
 */
package allone.wrtc.frame.canvas.config;

import allone.wrtc.frame.canvas.WrtcCanvasProperty;
import allone.wrtc.frame.canvas.component.ColorChangeListener;

import java.awt.Color;

class CanvasAreaBackgroundListener implements ColorChangeListener
{
	final CanvasTemplatePanel panel;
	
	CanvasAreaBackgroundListener(CanvasTemplatePanel _panel)
	{
		this.panel=_panel;
	}
	public void colorChanged(Color color) 
	{
		WrtcCanvasProperty canvasProperty=panel.canvasContainer.getCanvasProperty();
		canvasProperty.setCanvasAreaBackground(color);
		panel.canvasContainer.setCanvasProperty(canvasProperty);
	}
}
