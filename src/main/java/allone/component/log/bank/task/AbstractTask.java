/*
 * Base task holding a LogFacade2 context and an executor: execute goes through runIfReady, which
 * calls runTask only when isReady holds, and always returns true, while stop delegates to
 * shutdownExecutor.
 */
package allone.component.log.bank.task;

import java.util.concurrent.ExecutorService;

import unnamed.LogFacade2;

public abstract class AbstractTask implements Task {

	protected LogFacade2 context;

	protected ExecutorService executor;

	public AbstractTask(LogFacade2 context) {
		this.context = context;
		// createExecutor runs while the superclass constructor is still running, before subclass
		// fields are set, so overrides must not depend on them.
		this.executor = this.createExecutor();
	}

	@Override
	public final LogFacade2 getContext() {
		return this.context;
	}

	protected abstract String getTaskName();

	protected abstract ExecutorService createExecutor();

	@Override
	public ExecutorService getExecutor() {
		return this.executor;
	}

	@Override
	public final boolean execute() {
		this.runIfReady();
		return true;
	}

	protected void runIfReady() {
		if (this.isReady())
			runTask();
	}

	@Override
	public final void stop() {
		this.shutdownExecutor();
	}

	protected abstract void shutdownExecutor();
}
