/*
 * Activates the chart behind the newly selected tab by looking up the selected component's id in
 * the panel's chartMap.
 */
package allone.ex01.client.frame.chart;

import java.awt.Component;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TabChangeListener implements ChangeListener
{
    final ChartTopPanel panel;
    TabChangeListener(ChartTopPanel panel)
    {
        this.panel = panel;
    }
    public void stateChanged(ChangeEvent e)
    {
        final Component selectedComponent = panel.chartTab.getSelectedComponent();
        // No selection, or a component missing from chartMap, leaves the active chart unchanged.
        // Mapped values must be Integer because of the cast.
        if (selectedComponent != null) {
            final Object id = panel.chartMap.get(selectedComponent);
            if (id != null) {
                panel.activateChart((Integer)id);
            }
        }
    }
}
