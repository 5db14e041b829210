/*
 * Recolours the gridding lines by changing the gridding-line sub-property of the container's
 * canvas property, attaching it back to that canvas property and setting the canvas property on
 * the container.
 */
package allone.wrtc.frame.canvas.config;

import allone.wrtc.frame.canvas.WrtcCanvasProperty;
import allone.wrtc.frame.canvas.component.GriddingLineProperty;
import allone.wrtc.frame.canvas.component.ColorChangeListener;

import java.awt.Color;

class GriddingLineColorListener implements ColorChangeListener
{
	final CanvasTemplatePanel panel;
	GriddingLineColorListener(CanvasTemplatePanel _panel)
	{
		this.panel=_panel;
	}
	public void colorChanged(Color color) 
	{
		WrtcCanvasProperty property=panel.canvasContainer.getCanvasProperty();
		// The sub-property comes from a second getCanvasProperty call, but it is stored into the
		// object fetched first, which is the one passed to setCanvasProperty.
		GriddingLineProperty griddingLineProperty= panel.canvasContainer.getCanvasProperty().getGriddingLineProperty();
		griddingLineProperty.setGriddingLineColor(color);
		property.setGriddingLineProperty(griddingLineProperty);
		panel.canvasContainer.setCanvasProperty(property);
	}
}
