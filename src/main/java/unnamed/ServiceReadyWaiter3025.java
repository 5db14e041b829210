/*
 * A thread that polls isReady on the role registry at 10-second intervals and exits once it
 * returns true. It never calls reload, and an interrupt is only logged.
 */
package unnamed;

class ServiceReadyWaiter3025 extends Thread
{
	final DealerServ3025Handler owner;

	ServiceReadyWaiter3025(DealerServ3025Handler owner)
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
