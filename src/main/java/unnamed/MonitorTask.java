/*
 * Runnable that runs the manager's connection-status monitor loop on its thread.
 */
package unnamed;

class MonitorTask implements Runnable
{
	ProxyManager manager;

	MonitorTask(ProxyManager manager)
	{
		this.manager = manager;
	}

	public void run()
	{
		this.manager.monitorLoop();
	}
}
