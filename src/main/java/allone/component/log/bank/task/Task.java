/*
 * Contract for a background task: its context, readiness check, work, execution, stopping, id and
 * executor.
 */
package allone.component.log.bank.task;

import java.util.concurrent.ExecutorService;

import unnamed.LogFacade2;

public interface Task {

	public LogFacade2 getContext();

	public void runTask();

	public boolean execute();

	public void stop();

	public TaskID getTaskID();

	public boolean isReady();

	public ExecutorService getExecutor();
}
