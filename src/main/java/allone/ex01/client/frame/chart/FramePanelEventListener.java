/*
 * Bridges station events into Swing: each event schedules a ResetFramePanelTask that makes the
 * panel reset its frame configuration.
 */
package allone.ex01.client.frame.chart;

import javax.swing.SwingUtilities;

import unnamed.StationEvent;
import unnamed.StationEventListener;

class FramePanelEventListener implements StationEventListener
{
	final ChartFramePanel panel;
	FramePanelEventListener (ChartFramePanel panel)
	{
		this.panel = panel;
	}
	
    public void onStationEvent(final StationEvent evt)
    {
        // invokeLater moves the reset onto the event dispatch thread whichever thread delivers the
        // event.
        SwingUtilities.invokeLater(new ResetFramePanelTask(this));
    }
}
