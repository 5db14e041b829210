/*
 * Runs the panel's doSubmit off the event thread, and in a finally block queues the input
 * re-enable on the event thread, so the panel unlocks even if doSubmit throws.
 */
package allone.ex01.client.dialog.withdraw.ebank;

import javax.swing.SwingUtilities;

class SubmitThread extends Thread
{
	final ConfirmSubmitListener confirmListener;

	SubmitThread(ConfirmSubmitListener listener)
	{
		confirmListener = listener;
	}
	public void run()
	{
		try
		{
			confirmListener.panel.doSubmit();
		}
		finally
		{
			SwingUtilities.invokeLater(new EnableComponentsTask(this));
		}
	}
}
