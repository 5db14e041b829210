/*
 * Gives the scale labels one picked color. It reads the ordinate area property and the horizontal
 * coordinate property from the editor canvas container, sets the label color on each and writes
 * both back. Both properties are updated before either is set back on the container.
 */
package allone.wrtc.frame.canvas.config;

import allone.wrtc.frame.canvas.OrdinateAreaProperty;
import allone.wrtc.frame.canvas.component.HCoordinateProperty;
import allone.wrtc.frame.canvas.component.ColorChangeListener;

import java.awt.Color;

class ScaleLabelColorListener
  implements ColorChangeListener
{
  final CanvasTemplatePanel panel;

  @Override
  public void colorChanged(Color color)
  {
    OrdinateAreaProperty ordinateAreaProperty = this.panel.canvasContainer.getOrdinateProperty();
    HCoordinateProperty hCoordinateProperty = this.panel.canvasContainer.getHCoordinateProperty();
    ordinateAreaProperty.setLabelColor(color);
    hCoordinateProperty.setLabelColor(color);
    this.panel.canvasContainer.setOrdinateProperty(ordinateAreaProperty);
    this.panel.canvasContainer.setHCoordinateProperty(hCoordinateProperty);
  }

  ScaleLabelColorListener(CanvasTemplatePanel panel)
  {
    this.panel = panel;
  }
}
