package unnamed;

/**
 * Checks readiness every 10000 ms until ready. Interrupts are logged and polling continues.
 */
class ServiceReadyWaiter3022 extends Thread
{
	final DealerServ3022Handler owner;

	ServiceReadyWaiter3022(DealerServ3022Handler owner)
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
