package allone.wrtc.frame.canvas.config;

import allone.wrtc.frame.canvas.OrdinateAreaProperty;
import allone.wrtc.frame.canvas.component.HCoordinateProperty;
import allone.wrtc.frame.canvas.component.ColorChangeListener;

import java.awt.Color;

/**
 * One color is applied to the labels of both the vertical and the horizontal axis.
 */
class CanvasTemplatePanel$31
  implements ColorChangeListener
{
  final CanvasTemplatePanel this$0;

  @Override
  public void colorChanged(Color color)
  {
    OrdinateAreaProperty ordinateAreaProperty = this.this$0.canvasContainer.getOrdinateProperty();
    HCoordinateProperty hCoordinateProperty = this.this$0.canvasContainer.getHCoordinateProperty();
    ordinateAreaProperty.setLabelColor(color);
    hCoordinateProperty.setLabelColor(color);
    // Both properties are handed back through the setters after being changed, so both axes take
    // the new label color.
    this.this$0.canvasContainer.setOrdinateProperty(ordinateAreaProperty);
    this.this$0.canvasContainer.setHCoordinateProperty(hCoordinateProperty);
  }

  CanvasTemplatePanel$31(CanvasTemplatePanel this$0)
  {
    this.this$0 = this$0;
  }
}
