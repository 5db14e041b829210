/*
 * Appends a new price point: it shifts the trend line back, links the previous current point to
 * the new one, makes the new one current, queues it and repaints.
 */
package allone.component.ui.chart.quotetrend;

/**
 * Task that updates current price.
 */
class PriceUpdateTask implements Runnable
{

    final QuoteTrendChart chart;

    private final PricePoint point;

    PriceUpdateTask(QuoteTrendChart chart, PricePoint point)
    {
	this.chart = chart;
	this.point = point;
    }

    @Override
    public void run()
    {
	chart.moveBackPriceTrendLine(true);
	if (chart.currentPrice != null)
	{
	    chart.lastPrice = chart.currentPrice;
	    chart.lastPrice.next = this.point;
	}
	chart.currentPrice = this.point;
	chart.priceQueue.offer(this.point);
	chart.repaint();
    }

}
