package unnamed;

class HeartbeatTask2 implements Runnable
{
	private StationConnection client;

	/**
	 * Wraps StationConnection.heartbeat as a Runnable for an executor.
	 */
	public HeartbeatTask2(StationConnection client)
	{
		this.client = client;
	}

	@Override
	public void run()
	{
		client.heartbeat();
	}
}
