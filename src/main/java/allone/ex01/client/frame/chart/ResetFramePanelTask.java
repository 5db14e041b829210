/*
 * Runs the frame panel configuration reset for the ChartFramePanel held by the listener that
 * scheduled it.
 */
package allone.ex01.client.frame.chart;

class ResetFramePanelTask implements Runnable
{
	final FramePanelEventListener owner;
	
	ResetFramePanelTask (FramePanelEventListener owner)
	{
		this.owner = owner;
	}
    public void run()
    {
        owner.panel.resetFramePanelCfg();
    }
}
