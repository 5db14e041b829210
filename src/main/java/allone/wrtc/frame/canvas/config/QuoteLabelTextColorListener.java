/*
 * Writes a picked text color into the quote label property held by this listener and sets that
 * property on the chart canvas. Because the same property object is reused on each change, its
 * other settings carry over.
 */
package allone.wrtc.frame.canvas.config;

import allone.wrtc.frame.canvas.chart.QuoteLabelProperty;
import allone.wrtc.frame.canvas.component.ColorChangeListener;

import java.awt.Color;

class QuoteLabelTextColorListener
  implements ColorChangeListener
{
  final CanvasTemplatePanel panel;
  private final QuoteLabelProperty quoteLabelProperty;

  @Override
  public void colorChanged(Color color)
  {
    this.quoteLabelProperty.setQuoteTextColor(color);
    this.panel.chartPanel.getChartCanvas().setQuoteLabelProperty(this.quoteLabelProperty);
  }

  QuoteLabelTextColorListener(CanvasTemplatePanel panel, QuoteLabelProperty quoteLabelProperty)
  {
    this.panel = panel;this.quoteLabelProperty = quoteLabelProperty;
  }
}
