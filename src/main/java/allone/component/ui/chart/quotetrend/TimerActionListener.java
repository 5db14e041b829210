/*
 * On each timer tick, every chart registered with the owning timer has its trend line moved back,
 * with false passed to the chart's move method.
 */
package allone.component.ui.chart.quotetrend;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener of the timer.
 */
class TimerActionListener implements ActionListener
{
    final LabelRefreshTimer owner;

    TimerActionListener(LabelRefreshTimer owner)
    {
	this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
	for (QuoteTrendChart chart : owner.charts)
	{
	    chart.moveBackPriceTrendLine(false);
	}
    }

}
