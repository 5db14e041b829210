/*
 * Runnable that PeriodicTask schedules; each time it fires it checks isReady, then runs the task
 * under the task's lock with the running flag set.
 */
package allone.component.log.bank.task;

import unnamed.Logger;

class PeriodicTaskRunner implements Runnable {

	final PeriodicTask task;

	PeriodicTaskRunner(PeriodicTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		try {
			if (!task.isReady()) {
				return;
			}

			if (!task.running) {
				synchronized (task) {
					try {
						task.running = true;
						task.runTask();
					}
					finally {
						task.running = false;
					}
				}
			}
		}
		catch (Exception e) {
			// Catching here keeps an exception from escaping, which would cancel all later
			// fixed-delay runs.
			Logger.error(e);
		}
	}

}
