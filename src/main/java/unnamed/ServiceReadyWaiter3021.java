package unnamed;

/**
 * Polls the role registry every 10 s until it reports ready, then ends.
 */
class ServiceReadyWaiter3021 extends Thread
{
	final DealerServ3021Handler owner;

	ServiceReadyWaiter3021(DealerServ3021Handler owner)
	{
		super();
		this.owner = owner;
	}

	// 每10秒检查一次, 直到服务就绪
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
