package unnamed;

/**
 * Reloads the role registry every 10000 ms until it succeeds. Interrupts are logged and retries continue.
 */
class ServiceReadyWaiter3023 extends Thread
{
	final DealerServ3023Handler owner;

	ServiceReadyWaiter3023(DealerServ3023Handler owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void run()
	{
		boolean ready = false;
		
		while (!ready)
		{
			ready = ManagerRegistry.getRoleRegistry().reload();
			if (!ready)
			{
				try
				{
					this.sleep(10000);
				} catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}
		}
	}
}
