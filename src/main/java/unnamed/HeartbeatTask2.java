package unnamed;

class HeartbeatTask2 implements Runnable
{
	private NetConnection client;

	/**
	 * Wraps NetConnection.heartbeat as a Runnable for an executor.
	 */
	public HeartbeatTask2(NetConnection client)
	{
		this.client = client;
	}

	@Override
	public void run()
	{
		client.heartbeat();
	}
}
