package allone.component.ui.chart.quotetrend;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.swing.Timer;

/**
 * This timer move backward the trend line of each chart periodically.
 */
public class LabelRefreshTimer
{

    Queue<QuoteTrendChart> charts;

    private Timer timer;

    public LabelRefreshTimer(int delay)
    {
	// A concurrent queue lets charts be added or removed while the timer iterates over it.
	charts = new ConcurrentLinkedQueue<QuoteTrendChart>();
	// The Swing timer fires on the event dispatch thread every delay milliseconds, but only after
	// start().
	timer = new Timer(delay, new TimerActionListener(this));
    }

    /**
     * Add a chart to the timer.
     */
    public void addChart(QuoteTrendChart chart)
    {
	if (charts.contains(chart))
	    return;
	charts.add(chart);
    }

    /**
     * Remove a chart from the timer.
     */
    public void removeChart(QuoteTrendChart chart)
    {
	charts.remove(chart);
    }

    public void start()
    {
	timer.start();
    }

    public void stop()
    {
	timer.stop();
    }

}
