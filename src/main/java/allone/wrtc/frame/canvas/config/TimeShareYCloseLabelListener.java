/*
 * Sets the time-share YClose label colour on the container's ordinate property, then passes the
 * property back through setOrdinateProperty so the container takes the change.
 */
package allone.wrtc.frame.canvas.config;

import allone.wrtc.frame.canvas.OrdinateAreaProperty;
import allone.wrtc.frame.canvas.component.ColorChangeListener;

import java.awt.Color;

class TimeShareYCloseLabelListener implements ColorChangeListener {
	final CanvasTemplatePanel panel;

	TimeShareYCloseLabelListener(CanvasTemplatePanel _panel) {
		this.panel = _panel;
	}

	public void colorChanged(Color color) {
		OrdinateAreaProperty property = panel.canvasContainer.getOrdinateProperty();
		property.setTimeShareColor_YClose_Label(color);
		panel.canvasContainer.setOrdinateProperty(property);
	}
}
