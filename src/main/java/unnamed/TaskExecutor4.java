/*
 * Process-wide thread pool that runs each event delivery as its own task, so EventDispatcher2 can
 * hand a payload to every listener without waiting for any of them.
 */
package unnamed;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 用统一管理所有的工作线程，将EventDispatcher的分派工作分配给不同的线程。
 * 
 * 
 */
public class TaskExecutor4 {
	private static TaskExecutor4 INSTANCE = new TaskExecutor4();

	public static TaskExecutor4 getInstance() {
		return INSTANCE;
	}

	private ThreadPoolExecutor executor;
	
	private TaskExecutor4() {
		super();
		// 清理策略
		RejectedExecutionHandler handler = new ThreadPoolExecutor.CallerRunsPolicy(); // 让当前线程执行这个任务
		// 5 core and 20 maximum threads with a one-slot queue; threads above 5 end after 30 idle
		// seconds. Once 20 are busy and the slot is full, CallerRunsPolicy runs the task on the
		// calling thread.
		executor = new ThreadPoolExecutor(5, 
			20, 30, TimeUnit.SECONDS, 
			new ArrayBlockingQueue<Runnable>(1), handler);
	}
	
	public void execute(Runnable task) {
		executor.execute(task);
	}

	public void dispatch(BusEventListener listener, AppEvent payload) {
		execute(new EventDeliveryTask2(payload, listener));
	}
}
