/*
 * ForecastTask that refreshes a TradePanel's stop forecast, printing and swallowing any exception
 * so it never reaches the caller of refresh.
 */
package allone.ex01.client.frame.component;

class StopForecastTask implements ForecastTask
{
    @Override
    public void refresh()
    {
        try
        {
            panel.refreshStopForeCast();
        }
        catch (Exception e)
        {

            e.printStackTrace();
        }
    }

    StopForecastTask(TradePanel tradePanel)
    {
        panel = tradePanel;
    }

    final TradePanel panel;
}
