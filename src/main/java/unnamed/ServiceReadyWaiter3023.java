package unnamed;

/**
 * Checks readiness every 10000 ms until ready. Interrupts are logged and polling continues.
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
			ready = ManagerRegistry.getRoleRegistry().isReady();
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
