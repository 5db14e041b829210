/*
 * Turns execution into scheduling: runIfReady submits a PeriodicTaskRunner instead of running
 * directly, and the readiness check moves into that runner so it is repeated on every firing.
 */
package allone.component.log.bank.task;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import unnamed.LogFacade2;

public abstract class PeriodicTask extends AbstractTask implements
		IntervalTask {

	/**
	 * Set and cleared by PeriodicTaskRunner around each runTask call.
	 */
	boolean running = false;

	public PeriodicTask(LogFacade2 context) {
		super(context);
	}

	@Override
	protected final void runIfReady() {
		// The executor must be a ScheduledExecutorService or the cast throws; the first run comes
		// after 10 seconds, then getIntervalSeconds passes between one run's end and the next
		// start.
		PeriodicTaskRunner action = new PeriodicTaskRunner(this);
		((ScheduledExecutorService) this.executor).scheduleWithFixedDelay(
				action, 10, getIntervalSeconds(), TimeUnit.SECONDS);
	}

	@Override
	protected final void shutdownExecutor() {
		((ScheduledExecutorService) this.executor).shutdown();
	}

    @Override
    public int getIntervalSeconds() {
        // Five-minute default, used unless a subclass overrides it.
        return 300;
    }

}
