/*
 * Turns the commit controls of the closing thread's panel back on. It is posted to the Swing event
 * thread through invokeLater.
 */
package allone.ex01.client.frame.trade1;

class ReenableCommitRunnable
	implements Runnable
{
	ReenableCommitRunnable(CloseTicketsThread closeTicketsThread)
	{
		thread = closeTicketsThread;
	}

	@Override
	public void run()
	{
		thread.listener.panel.setEnableCommitComponents(true);
	}
	
	final CloseTicketsThread thread;
}
