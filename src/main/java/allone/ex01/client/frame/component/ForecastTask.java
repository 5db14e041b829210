package allone.ex01.client.frame.component;

/**
 * the interface that is needed to be implemented by the tasks of refreshing the
 * forecasting text field
 * 
 */
public interface ForecastTask
{

    /**
     * refresh the forecast text field
     */
    void refresh();
}
