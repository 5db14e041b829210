/*
 * Clears the price shown on a ChartTradeButton's price label when run.
 */
package allone.ex01.client.frame.chart;

class ClearPriceTask implements Runnable
{
	final ChartTradeButton button;
	
	ClearPriceTask(ChartTradeButton button)
	{
		this.button = button;
	}
	
	public void run()
    {
        this.button.priceLabel.clearPrice();
    }
}
