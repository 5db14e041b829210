/*
 * Passes canvas range changes back to ChartTopPanel so its scrollbar matches the visible data
 * range.
 */
package allone.ex01.client.frame.chart;

import allone.wrtc.frame.comm.DataUnitRange;

import unnamed.CanvasAreaListener;

class ScrollRefreshListener implements CanvasAreaListener
{
    final ChartTopPanel panel;
    ScrollRefreshListener (ChartTopPanel panel)
    {
        this.panel = panel;
    }
    public void onCanvasAreaChanged(DataUnitRange range)
    {
        try {
            panel.refreshScrollBar(range);
        }
        catch (Exception e) {
            // Exceptions are printed and not rethrown, so a failing refresh does not propagate
            // back into the canvas notifier.
            e.printStackTrace();
        }
    }
}
