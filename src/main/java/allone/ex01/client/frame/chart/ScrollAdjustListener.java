/*
 * Passes scrollbar movement to the active chart, asking its container to shift the historical data
 * units to the new scroll value.
 */
package allone.ex01.client.frame.chart;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

class ScrollAdjustListener implements AdjustmentListener
{
    final ChartTopPanel panel;
    ScrollAdjustListener (ChartTopPanel panel)
    {
        this.panel = panel;
    }

    public void adjustmentValueChanged(AdjustmentEvent e)
    {
        // The active chart is read at event time, and with no active chart the adjustment is
        // ignored.
        final ChartWrapper activeChart = panel.activeChart;
        if (activeChart != null) {
            activeChart.getContainer().adjustHisDataUnits(e.getValue());
        }
    }
}
