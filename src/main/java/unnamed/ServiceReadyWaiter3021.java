package unnamed;

/**
 * Reloads the role registry, retrying every 10 s until the reload succeeds, then ends.
 */
class ServiceReadyWaiter3021 extends Thread
{
	final DealerServ3021Handler owner;

	ServiceReadyWaiter3021(DealerServ3021Handler owner)
	{
		super();
		this.owner = owner;
	}

	// 每10秒重新加载一次, 直到加载成功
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
					// An interrupt is logged and polling resumes, so the thread runs until ready.
					this.sleep(10000);
				} catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}
		}
	}
}
