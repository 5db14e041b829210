/*
 * Toggles the chart panel's frame mode when a tab is double-clicked with the left button.
 */
package allone.ex01.client.frame.chart;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TabDoubleClickListener extends MouseAdapter
{
    final ChartTopPanel panel;
    TabDoubleClickListener(ChartTopPanel panel)
    {
        super();
        this.panel = panel;
    }
    public void mouseClicked(MouseEvent e)
    {
        final int tabIndex = panel.chartTab.getTabAtLocation(e.getPoint().x, e.getPoint().y);
        // getTabAtLocation returns a negative index for clicks outside any tab, so those are
        // ignored.
        if (tabIndex >= 0) {
            if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 2) {
                panel.setFrameMode(!panel.isFrameMode());
            }
        }
    }
}
