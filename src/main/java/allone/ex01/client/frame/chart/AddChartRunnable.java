/*
 * Defers a request that ChartTopPanel create a new chart with the given name, so the call can be
 * handed to a Runnable executor.
 */
package allone.ex01.client.frame.chart;

class AddChartRunnable implements Runnable
{
	final ChartTopPanel panel;
	final String chartName;
	
	AddChartRunnable (ChartTopPanel panel, String chartName)
	{
		this.panel = panel;
		this.chartName = chartName;
	}
	public void run()
    {
        panel.addNewChart(chartName);
    }
}
