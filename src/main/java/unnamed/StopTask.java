/*
 * Runnable that calls stop on the given NetConnection, for use on an executor.
 */
package unnamed;

class StopTask implements Runnable
{
	private NetConnection client;

	public StopTask(NetConnection client)
	{
		this.client = client;
	}

	@Override
	public void run()
	{
		client.stop();
	}
}
