/*
 * Runnable that runs the given BroadcastDataManager's queue processing on its thread.
 */
package unnamed;

/**
 * 运行BroadcastDataManager的队列处理
 * 
 */
class StartTask implements Runnable
{
	private BroadcastDataManager worker;

	public StartTask(BroadcastDataManager worker)
	{
		this.worker = worker;
	}

	public void run()
	{
		this.worker.processQueue();
	}
}
