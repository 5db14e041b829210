package unnamed;

/**
 * Body of the ping thread started by SessionRegistry2.start; returns once stop() ends pingLoop.
 */
class TaskRunner implements Runnable {
	SessionRegistry2 registry;

	TaskRunner(SessionRegistry2 registry) {
		this.registry = registry;
	}

	public void run() {
		registry.pingLoop();
	}
}
