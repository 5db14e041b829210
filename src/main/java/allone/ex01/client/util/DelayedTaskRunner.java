/*
 * A background thread that runs keyed tasks in batches and later fires their expiry callbacks.
 * Every 50 ms it drains pendingTasks, executes what it finds and parks those tasks in
 * delayedTasks. Tasks whose submit time is more than 400 ms old leave delayedTasks and are
 * expired, unless the same key has been submitted again. Both maps are guarded by lock, and
 * destroy ends the loop.
 */
package allone.ex01.client.util;

import java.util.ArrayList;
import java.util.HashMap;

class DelayedTaskRunner extends Thread {
	/**
	 * The loop keeps running while this flag is false; destroy sets it to true.
	 */
	private boolean running = false;

	HashMap pendingTasks = new HashMap();
	HashMap delayedTasks = new HashMap();
	Object lock = new Object();

	@Override
	public void run() {
		while (!this.running) {
			try {
				try {
					Thread.sleep(50L);
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Run submitted tasks, then keep them as delayed tasks
				if (!this.pendingTasks.isEmpty()) {
					Task[] tasks = null;

					synchronized (this.lock) {
						// The snapshot is taken and the map cleared under the lock, so submits
						// that arrive during execution go into the next batch.
						tasks = (Task[]) this.pendingTasks.values().toArray(new Task[0]);
						this.pendingTasks.clear();
					}

					executeTasks(tasks);
				}

				// Delayed tasks older than 400 ms are collected for expiry
				if (!this.delayedTasks.isEmpty()) {
					ArrayList expiredList = new ArrayList();

					synchronized (this.lock) {
						Task[] tasks = (Task[]) this.delayedTasks.values().toArray(new Task[0]);
						long currentTime = System.currentTimeMillis();

						for (int i = 0; i < tasks.length; i++) {
							Task task = tasks[i];
							// Timestamps are submit times, not run times. A task submitted at t=0
							// and run near 50 ms expires on the first pass after 400 ms, roughly
							// 450 ms.
							if (currentTime - task.getTimestamp() > 400L) {
								expiredList.add(task);
								this.delayedTasks.remove(task.key);
							}

						}

					}

					expireTasks((Task[]) expiredList.toArray(new Task[0]));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Posts each task's execute and logs any failure so one bad task does not stop the batch. It
	 * then records the task in delayedTasks, replacing any older task with the same key.
	 */
	private void executeTasks(Task[] tasks) {
		for (int i = 0; i < tasks.length; i++) {
			try {
				tasks[i].execute();
			} catch (Exception e) {
				e.printStackTrace();
			}

			synchronized (this.lock) {
				this.delayedTasks.put(tasks[i].key, tasks[i]);
			}
		}
	}

	private void expireTasks(Task[] tasks) {
		for (int i = 0; i < tasks.length; i++) {
			boolean isExpired = false;

			// A task resubmitted under the same key in the meantime does not expire
			synchronized (this.lock) {
				if ((!this.pendingTasks.containsKey(tasks[i].key)) && (!this.delayedTasks.containsKey(tasks[i].key))) {
					isExpired = true;
				}

			}

			if (isExpired)
				try {
					tasks[i].expire();
				} catch (Exception e) {
					e.printStackTrace();
				}
		}
	}

	/**
	 * Stamps the submit time and queues the task. A second submit with the same key before the
	 * next pass replaces the first, so only the newest task runs.
	 */
	public void submit(Task task) {
		synchronized (this.lock) {
			task.setTimestamp(System.currentTimeMillis());
			this.pendingTasks.put(task.key, task);
		}
	}

	/**
	 * Interrupting wakes the sleep; the thread finishes its current pass and then exits the loop.
	 */
	public void destroy() {
		this.running = true;
		interrupt();
	}
}
