package allone.component.ui.chart.quotetrend;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * This mouse listener updates the chart's operate status on mouse press and
 * release.
 */
class ChartMouseListener extends MouseAdapter
{
    final QuoteTrendChart chart;

    ChartMouseListener(QuoteTrendChart chart)
    {
	this.chart = chart;
    }

    @Override
    public void mousePressed(MouseEvent e)
    {
	// The pressed status switches the palette; the repaint shows it at once.
	chart.operateStatus = OperateStatus.MousePress;
	chart.repaint();
    }

    @Override
    public void mouseReleased(MouseEvent e)
    {
	chart.operateStatus = OperateStatus.Normal;
	chart.repaint();
    }

}
