/*
 * Runnable that calls reset on the given NetConnection, for use on an executor.
 */
package unnamed;

class ResetTask implements Runnable
{
	private NetConnection client;

	public ResetTask(NetConnection client)
	{
		this.client = client;
	}

	@Override
	public void run()
	{
		client.reset();
	}
}
