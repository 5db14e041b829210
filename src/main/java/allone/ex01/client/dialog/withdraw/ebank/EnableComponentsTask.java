/*
 * Re-enables the panel's inputs; SubmitThread posts it to the event thread once submission ends.
 */
package allone.ex01.client.dialog.withdraw.ebank;

class EnableComponentsTask implements Runnable
{
	final SubmitThread submitThread;

	EnableComponentsTask(SubmitThread mt)
	{
		submitThread = mt;
	}

	public void run()
	{
		submitThread.confirmListener.panel.setComponentEnable(true);
	}
}
