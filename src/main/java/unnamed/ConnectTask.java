/*
 * Runnable that calls connect on the given NetConnection, so an executor can run the connection
 * step.
 */
package unnamed;

class ConnectTask implements Runnable
{
	private NetConnection client;

	public ConnectTask(NetConnection client)
	{
		this.client = client;
	}

	@Override
	public void run()
	{
		client.connect();
	}
}
