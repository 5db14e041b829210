/*
 * Keeps a chart frame's border in step with its activation state and tells ChartTopPanel which
 * chart became active. Both borders are supplied by the creator.
 */
package allone.ex01.client.frame.chart;

import javax.swing.JInternalFrame;
import javax.swing.border.CompoundBorder;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

class FrameBorderListener extends InternalFrameAdapter
{
	final JInternalFrame frame;
	final CompoundBorder inactiveBorder;
	final CompoundBorder activeBorder;
	final ChartWrapper chart;
	final ChartTopPanel panel;
	
	FrameBorderListener (ChartTopPanel panel, JInternalFrame frame,
			CompoundBorder inactiveBorder, CompoundBorder activeBorder, ChartWrapper chart)
	{
		super();
		this.panel = panel;
		this.frame = frame;
		this.inactiveBorder = inactiveBorder;
		this.activeBorder = activeBorder;
		this.chart = chart;
	}
	// 激活边界设置
    public void internalFrameDeactivated(final InternalFrameEvent e)
    {
        frame.setBorder(inactiveBorder);
    }

    public void internalFrameActivated(final InternalFrameEvent e)
    {
        frame.setBorder(activeBorder);
        // Activation goes through the chart's id, so the panel's own lookup decides which chart
        // becomes active.
        panel.activateChart(chart.getId());
    }
}
