package allone.wrtc.frame.canvas.config;

import allone.wrtc.frame.canvas.OrdinateAreaProperty;
import allone.wrtc.frame.canvas.component.HCoordinateProperty;
import allone.wrtc.frame.canvas.component.ColorChangeListener;

import java.awt.Color;

/**
 * One color is applied to the scale lines of both the vertical and the horizontal axis.
 */
class CanvasTemplatePanel$30
  implements ColorChangeListener
{
  final CanvasTemplatePanel this$0;

  @Override
  public void colorChanged(Color color)
  {
    OrdinateAreaProperty ordinateAreaProperty = this.this$0.canvasContainer.getOrdinateProperty();
    HCoordinateProperty hCoordinateProperty = this.this$0.canvasContainer.getHCoordinateProperty();
    hCoordinateProperty.setScaleLineColor(color);
    ordinateAreaProperty.setScaleLineColor(color);
    // Both properties are handed back through the setters after being changed, so the container
    // gets the new color for both axes.
    this.this$0.canvasContainer.setOrdinateProperty(ordinateAreaProperty);
    this.this$0.canvasContainer.setHCoordinateProperty(hCoordinateProperty);
  }

  CanvasTemplatePanel$30(CanvasTemplatePanel this$0)
  {
    this.this$0 = this$0;
  }
}
