/*
 * Recolours the cross line one level deeper than the other canvas listeners: the cross-line
 * sub-property is changed, attached back to the canvas property, and that canvas property is then
 * set on the container.
 */
package allone.wrtc.frame.canvas.config;

import allone.wrtc.frame.canvas.WrtcCanvasProperty;
import allone.wrtc.frame.canvas.component.CrossLineProperty;
import allone.wrtc.frame.canvas.component.ColorChangeListener;

import java.awt.Color;

class CrossLineColorListener implements ColorChangeListener
{
	final CanvasTemplatePanel panel;
	CrossLineColorListener(CanvasTemplatePanel _panel)
	{
		this.panel=_panel;
	}
	public void colorChanged(Color color) 
	{
		WrtcCanvasProperty property=panel.canvasContainer.getCanvasProperty();
		CrossLineProperty crossLineProperty= property.getCrossLineProperty();
		crossLineProperty.setCrossLineColor(color);
		property.setCrossLineProperty(crossLineProperty);
		panel.canvasContainer.setCanvasProperty(property);
	}
}
