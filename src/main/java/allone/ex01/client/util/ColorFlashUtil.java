package allone.ex01.client.util;

public class ColorFlashUtil {


	private static DelayedTaskRunner workerThread;
	private static Object threadLock = new Object();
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
		Task aTask = new Task(activeObject, onExecuteRunnable, onTimeOutRunnable);
		// Starting and submitting hold the same lock as shutdown, so a task always reaches
		// a live worker.
		synchronized (threadLock) {
			ensureWorkerStarted();
			workerThread.submit(aTask);
		}
	}

	public static void shutdown() {
		synchronized (threadLock) {
			if (workerThread != null) {
				workerThread.destroy();
				workerThread = null;
			}
		}
	}


}
