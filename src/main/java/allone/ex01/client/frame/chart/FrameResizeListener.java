/*
 * Watches a chart's internal frame for resizes so that maximizing a single frame switches the
 * panel out of frame mode and activates that chart.
 */
package allone.ex01.client.frame.chart;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JInternalFrame;

class FrameResizeListener extends ComponentAdapter
{
    final JInternalFrame frame;
    final ChartWrapper chart;
    final ChartTopPanel panel;
    
    FrameResizeListener (ChartTopPanel panel, JInternalFrame frame, ChartWrapper chart)
    {
        super();
        this.panel = panel;
        this.frame = frame;
        this.chart = chart;
    }

    public void componentMoved(final ComponentEvent e)
    {
    }

    public void componentResized(final ComponentEvent e)
    {
        // Only a resize that leaves the frame maximized triggers this. The maximize is undone
        // first, and any veto exception from setMaximum is ignored, so the mode switch still
        // happens.
        if (frame.isMaximum()) {
            try {
                chart.getInternalFrame().setMaximum(false);
            }
            catch (final Exception ex) {}
            // 设置窗口模式是分块
            panel.setFrameMode(false);
            panel.activateChart(chart.getId());
        }
    }

    public void componentHidden(final ComponentEvent e)
    {
    }

    public void componentShown(final ComponentEvent e)
    {
    }
}
