package allone.ex01.client.util;

public class ColorFlashUtil {


	private static DelayedTaskRunner workerThread;
	private static Object threadLock = new Object();
	private static Object stopLock = new Object();
	private static void ensureWorkerStarted() {
		synchronized (threadLock) {
			if (workerThread == null) {
				DelayedTaskRunner worker = new DelayedTaskRunner();
				worker.start();
				// The field is set only after start, so submitters never see an unstarted worker.
				workerThread = worker;
			}
		}
	}

	public static void submitTask(Object activeObject, Runnable onExecuteRunnable, Runnable onTimeOutRunnable) {
		ensureWorkerStarted();
		Task aTask = new Task(activeObject, onExecuteRunnable, onTimeOutRunnable);
		// The field is read once into a local because a concurrent shutdown may null it; in that
		// case the task is dropped.
		DelayedTaskRunner worker = workerThread;
		if (worker != null) {
			worker.submit(aTask);
		}
	}

	public static void shutdown() {
		synchronized (stopLock) {
			if (workerThread != null) {
				workerThread.destroy();
				workerThread = null;
			}
		}
	}


}
