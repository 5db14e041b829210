/*
 * ForecastTask that refreshes a TradePanel's limit forecast, printing and swallowing any exception
 * so it never reaches the caller of refresh.
 */
package allone.ex01.client.frame.component;

class LimitForecastTask implements ForecastTask
{
    @Override
    public void refresh()
    {
        try
        {
            panel.refreshLimitForeCast();
        }
        catch (Exception e)
        {

            e.printStackTrace();
        }
    }

    LimitForecastTask(TradePanel tradePanel)
    {
        panel = tradePanel;
    }

    final TradePanel panel;
}
