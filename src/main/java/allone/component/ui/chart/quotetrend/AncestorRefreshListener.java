package allone.component.ui.chart.quotetrend;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * This listener adds the chart to or removes the chart from the refresh timer
 * when getting the chart into or getting the chart outside of the component
 * hierarchy.
 */
class AncestorRefreshListener implements AncestorListener
{

    @Override
    public void ancestorAdded(AncestorEvent event)
    {
	// Only charts in a displayed hierarchy get shifted by the timer; addChart ignores a chart
	// already present.
	QuoteTrendChart.labelRefreshTimer.addChart((QuoteTrendChart) event
	    .getComponent());
    }

    @Override
    public void ancestorRemoved(AncestorEvent event)
    {
	// A removed chart stops shifting until it is added again.
	QuoteTrendChart.labelRefreshTimer.removeChart((QuoteTrendChart) event
	    .getComponent());
    }

    @Override
    public void ancestorMoved(AncestorEvent event)
    {
    }
}
