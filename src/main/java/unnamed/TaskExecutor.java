/*
 * Shared thread pool that runs event deliveries and other submitted tasks.
 */
package unnamed;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 执行器模板
 */
public class TaskExecutor
{
	private static TaskExecutor instance = new TaskExecutor();
	/**
	 * Has 5 core threads and at most 20, and extra threads stop after 30 s idle. The queue holds
	 * one task, so a burst makes the pool grow. Once 20 threads are busy and the slot is full, the
	 * submitting thread runs the task itself.
	 */
	private ThreadPoolExecutor executor = new ThreadPoolExecutor(5, 20, 30, TimeUnit.SECONDS, new ArrayBlockingQueue(1), new ThreadPoolExecutor.CallerRunsPolicy());

	private TaskExecutor()
	{
	}

	public static TaskExecutor getInstance()
	{
		return instance;
	}

	// 执行事件处理
	public void execute(Runnable task)
	{
		executor.execute(task);
	}

	public void dispatch(Subscriber subscriber, Message2 evt)
	{
		Runnable task = new EventDeliveryTask(evt, subscriber);
		this.execute(task);
	}
}
