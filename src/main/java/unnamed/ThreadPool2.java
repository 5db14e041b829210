package unnamed;

import java.util.LinkedList;

/**
 * A pool of WorkerThreads for the CADTS client: execute queues a task, and the dispatcher thread
 * (PoolStarterThread) hands each one to an idle worker, starting a new worker while fewer than
 * maxThreads exist. While no task waits, workers idle for longer than idleTimeout ms are stopped.
 */
public class ThreadPool2 {
	private int maxThreads;
	private long idleTimeout;
	private boolean shutdown = false;
	private LinkedList tasks = new LinkedList();
	private LinkedList idleWorkers = new LinkedList();
	private LinkedList allWorkers = new LinkedList();

	public ThreadPool2(int maxThreads, long idleTimeout) {
		this.maxThreads = maxThreads;
		this.idleTimeout = idleTimeout;
		new PoolStarterThread(this);
	}

	public void execute(Runnable task) {
		synchronized (tasks) {
			if (shutdown) {
				return;
			}
			tasks.addFirst(task);
			tasks.notifyAll();
		}
	}

	public boolean isShutdown() {
		return shutdown;
	}

	public void shutdown() {
		synchronized (tasks) {
			shutdown = true;
			tasks.clear();
			tasks.notifyAll();
		}
		synchronized (allWorkers) {
			for (int i = 0; i < allWorkers.size(); i++) {
				((WorkerThread) allWorkers.get(i)).wtfStop();
			}
			allWorkers.clear();
			idleWorkers.clear();
		}
	}

	/**
	 * A worker that finished its task waits here for the next one.
	 */
	void returnWorker(WorkerThread worker) {
		synchronized (tasks) {
			synchronized (allWorkers) {
				if (!shutdown) {
					idleWorkers.addFirst(worker);
				}
			}
			tasks.notifyAll();
		}
	}

	void runDispatcher() {
		while (!shutdown) {
			Runnable task = null;
			WorkerThread worker = null;
			synchronized (tasks) {
				if (tasks.isEmpty()) {
					stopIdleWorkers();
				} else {
					worker = takeWorker();
					if (worker != null) {
						task = (Runnable) tasks.removeLast();
					}
				}
				if (task == null) {
					try {
						tasks.wait(1000);
					} catch (InterruptedException e) {
					}
					continue;
				}
			}
			worker.execute(task);
		}
	}

	/**
	 * An idle worker, a new one while the pool is below its size, else null.
	 */
	private WorkerThread takeWorker() {
		synchronized (allWorkers) {
			if (!idleWorkers.isEmpty()) {
				return (WorkerThread) idleWorkers.removeFirst();
			}
			if (allWorkers.size() < maxThreads) {
				WorkerThread worker = new WorkerThread(this);
				allWorkers.add(worker);
				worker.start();
				// a new worker first returns itself, then waits for its task
				return null;
			}
			return null;
		}
	}

	private void stopIdleWorkers() {
		synchronized (allWorkers) {
			for (int i = idleWorkers.size() - 1; i >= 0; i--) {
				WorkerThread worker = (WorkerThread) idleWorkers.get(i);
				if (worker.idleTime() > idleTimeout) {
					idleWorkers.remove(i);
					allWorkers.remove(worker);
					worker.wtfStop();
				}
			}
		}
	}
}
