package allone.wrtc.frame.canvas.config;

import allone.wrtc.frame.canvas.chart.QuoteLabelProperty;
import allone.wrtc.frame.canvas.chart.QuoteLineProperty;
import allone.wrtc.frame.canvas.component.ColorChangeListener;

import java.awt.Color;

/**
 * The ask color goes to both the quote line and the quote label, so the ask line and its tag
 * always end up the same color.
 */
class CanvasTemplatePanel$33
  implements ColorChangeListener
{
  final CanvasTemplatePanel this$0;

  @Override
  public void colorChanged(Color bgColor)
  {
    QuoteLineProperty quoteLineProperty = this.this$0.chartPanel.getChartCanvas().getQuoteLineProperty();
    quoteLineProperty.setAskLineColor(bgColor);
    // Each property is set back before the next one is read from the chart canvas.
    this.this$0.chartPanel.getChartCanvas().setQuoteLineProperty(quoteLineProperty);
    QuoteLabelProperty quoteLabelProperty = this.this$0.chartPanel.getChartCanvas().getQuoteLabelProperty();
    quoteLabelProperty.setQuoteLineColor_Ask(bgColor);
    this.this$0.chartPanel.getChartCanvas().setQuoteLabelProperty(quoteLabelProperty);
  }

  CanvasTemplatePanel$33(CanvasTemplatePanel this$0)
  {
    this.this$0 = this$0;
  }
}
