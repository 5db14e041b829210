/*
 * Shows the chart panel toolbar's command bar while the panel is in a displayed hierarchy and
 * hides it when removed.
 */
package allone.ex01.client.frame.chart;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * 监听图表JPanel加入和离开事件，用来作图表快捷工具条的显示和隐藏
 * 
 */
class ToolbarAncestorListener implements AncestorListener
{
    final ChartTopPanel panel;
    ToolbarAncestorListener (ChartTopPanel panel)
    {
        this.panel = panel;
    }

    public void ancestorAdded(final AncestorEvent event)
    {
        // Fires when the panel or an ancestor is added or becomes visible.
        panel.toolbar.getCommandBar().setVisible(true);
    }

    public void ancestorMoved(final AncestorEvent event)
    {
    }

    public void ancestorRemoved(final AncestorEvent event)
    {
        // Fires when the panel or an ancestor is removed or hidden, so the command bar never stays
        // visible without its chart panel.
        panel.toolbar.getCommandBar().setVisible(false);
    }
}
