/*
 * Keeps ChartTopPanel in step with one chart's internal frame: closing the frame closes the chart,
 * and activating it activates the chart and repaints the tab strip.
 */
package allone.ex01.client.frame.chart;

import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

class ChartFrameListener extends InternalFrameAdapter
{
    final ChartWrapper chart;
    final ChartTopPanel panel;
    
    ChartFrameListener (ChartTopPanel panel, ChartWrapper chart)
    {
        super();
        this.panel = panel;
        this.chart = chart;
    }
    
    public void internalFrameClosing(final InternalFrameEvent e)
    {
        panel.closeChart(chart.getId());
    }

    // 激活块
    public void internalFrameActivated(final InternalFrameEvent e)
    {
        panel.activateChart(chart.getId());
        // Repainting the tab component lets its display follow the newly activated chart.
        panel.chartTab.repaint();
    }
}
