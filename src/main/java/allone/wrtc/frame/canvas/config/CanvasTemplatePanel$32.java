package allone.wrtc.frame.canvas.config;

import allone.wrtc.frame.canvas.chart.QuoteLabelProperty;
import allone.wrtc.frame.canvas.chart.QuoteLineProperty;
import allone.wrtc.frame.canvas.component.ColorChangeListener;

import java.awt.Color;

/**
 * The bid color goes to both the quote line and the quote label, so the bid line and its tag
 * always end up the same color.
 */
class CanvasTemplatePanel$32
  implements ColorChangeListener
{
  final CanvasTemplatePanel this$0;

  @Override
  public void colorChanged(Color bgColor)
  {
    QuoteLineProperty quoteLineProperty = this.this$0.chartPanel.getChartCanvas().getQuoteLineProperty();
    quoteLineProperty.setBidLineColor(bgColor);
    // Each property is set back before the next one is read from the chart canvas.
    this.this$0.chartPanel.getChartCanvas().setQuoteLineProperty(quoteLineProperty);
    QuoteLabelProperty quoteLabelProperty = this.this$0.chartPanel.getChartCanvas().getQuoteLabelProperty();
    quoteLabelProperty.setQuoteLineColor_Bid(bgColor);
    this.this$0.chartPanel.getChartCanvas().setQuoteLabelProperty(quoteLabelProperty);
  }

  CanvasTemplatePanel$32(CanvasTemplatePanel this$0)
  {
    this.this$0 = this$0;
  }
}
