/*
 * Keeps the ask color the same on the chart canvas's quote line and quote label. A picked color
 * goes into the line property and into the label's ask line color, and each property is set back
 * on the canvas. Current properties are read from the canvas on every change.
 */
package allone.wrtc.frame.canvas.config;

import allone.wrtc.frame.canvas.chart.QuoteLabelProperty;
import allone.wrtc.frame.canvas.chart.QuoteLineProperty;
import allone.wrtc.frame.canvas.component.ColorChangeListener;

import java.awt.Color;

class QuoteLineAskColorListener
  implements ColorChangeListener
{
  final CanvasTemplatePanel panel;

  @Override
  public void colorChanged(Color color)
  {
    QuoteLineProperty quoteLineProperty = this.panel.chartPanel.getChartCanvas().getQuoteLineProperty();
    quoteLineProperty.setAskLineColor(color);
    this.panel.chartPanel.getChartCanvas().setQuoteLineProperty(quoteLineProperty);
    QuoteLabelProperty quoteLabelProperty = this.panel.chartPanel.getChartCanvas().getQuoteLabelProperty();
    quoteLabelProperty.setQuoteLineColor_Ask(color);
    this.panel.chartPanel.getChartCanvas().setQuoteLabelProperty(quoteLabelProperty);
  }

  QuoteLineAskColorListener(CanvasTemplatePanel panel)
  {
    this.panel = panel;
  }
}
