package allone.wrtc.frame.canvas.config;

import allone.wrtc.frame.canvas.chart.QuoteLabelProperty;
import allone.wrtc.frame.canvas.component.ColorChangeListener;

import java.awt.Color;

/**
 * Sets the quote label text color. The captured property object is changed in place and set again
 * on every pick, so its other changes stay in effect.
 */
class CanvasTemplatePanel$35
  implements ColorChangeListener
{
  final CanvasTemplatePanel this$0;
  private final QuoteLabelProperty val$quoteLabelProperty;

  @Override
  public void colorChanged(Color bgColor)
  {
    this.val$quoteLabelProperty.setQuoteTextColor(bgColor);
    this.this$0.chartPanel.getChartCanvas().setQuoteLabelProperty(this.val$quoteLabelProperty);
  }

  CanvasTemplatePanel$35(CanvasTemplatePanel this$0, QuoteLabelProperty quoteLabelProperty)
  {
    this.this$0 = this$0;this.val$quoteLabelProperty = quoteLabelProperty;
  }
}
