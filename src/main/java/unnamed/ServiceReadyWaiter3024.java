/*
 * A thread that checks the role registry's readiness every 10 seconds and ends once it is ready.
 * It calls only isReady, never reload, and an interrupt is logged without stopping the loop.
 */
package unnamed;

class ServiceReadyWaiter3024 extends Thread
{
	final DealerServ3024Handler owner;

	ServiceReadyWaiter3024(DealerServ3024Handler owner)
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
