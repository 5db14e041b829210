/*
 * Gives the scale lines one picked color. It reads the horizontal coordinate property and the
 * ordinate area property from the editor canvas container, sets the scale line color on each and
 * writes both back. Both properties are updated before either is set back on the container.
 */
package allone.wrtc.frame.canvas.config;

import allone.wrtc.frame.canvas.OrdinateAreaProperty;
import allone.wrtc.frame.canvas.component.HCoordinateProperty;
import allone.wrtc.frame.canvas.component.ColorChangeListener;

import java.awt.Color;

class ScaleLineColorListener
  implements ColorChangeListener
{
  final CanvasTemplatePanel panel;

  @Override
  public void colorChanged(Color color)
  {
    OrdinateAreaProperty ordinateAreaProperty = this.panel.canvasContainer.getOrdinateProperty();
    HCoordinateProperty hCoordinateProperty = this.panel.canvasContainer.getHCoordinateProperty();
    hCoordinateProperty.setScaleLineColor(color);
    ordinateAreaProperty.setScaleLineColor(color);
    this.panel.canvasContainer.setOrdinateProperty(ordinateAreaProperty);
    this.panel.canvasContainer.setHCoordinateProperty(hCoordinateProperty);
  }

  ScaleLineColorListener(CanvasTemplatePanel panel)
  {
    this.panel = panel;
  }
}
