/*
 * Sets the shadow border colour by reading the container's canvas property, changing that field
 * and handing the property back through setCanvasProperty.
 */
package allone.wrtc.frame.canvas.config;

import allone.wrtc.frame.canvas.WrtcCanvasProperty;
import allone.wrtc.frame.canvas.component.ColorChangeListener;

import java.awt.Color;

class ShadowBorderColorListener implements ColorChangeListener
{
	final CanvasTemplatePanel panel;
	ShadowBorderColorListener(CanvasTemplatePanel _panel)
	{
		this.panel=_panel;
	}
	public void colorChanged(Color color) 
	{
		WrtcCanvasProperty property=panel.canvasContainer.getCanvasProperty();
		property.setShadowBorderColor(color);
		panel.canvasContainer.setCanvasProperty(property);

	}

}
