/*
 * Periodic task that purges old bank log records when the config enables log clearing. Each run
 * gets the LogData DAO and a fresh connection from the DAO manager, purges rows older than a
 * cutoff of the context's keep-days before now, commits and closes the connection. On any failure
 * it prints the trace, tries a rollback and returns false instead of throwing.
 */
package allone.component.log.bank.task;

import allone.ex01.client.proxy.NamedThreadFactory;
import allone.component.log.bank.comm.db.LogData;
import allone.component.log.bank.util.BankLogTimeUtil;

import java.sql.Connection;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.DbUtils;
import unnamed.LogDataDao;
import unnamed.LogFacade2;

public class RecordClearTask extends PeriodicTask implements ClearableTask {

	public RecordClearTask(LogFacade2 context) {
		super(context);
	}

	@Override
	public boolean isReady() {
		return this.context.getConfig().isLogClearEnabled();
	}

	@Override
	protected ScheduledExecutorService createExecutor() {
		// A single named thread, so scheduled runs of this task execute one after another.
		return Executors.newScheduledThreadPool(1, new NamedThreadFactory(getTaskName()));
	}

	@Override
	public boolean clearRecords() {
		Connection c = null;
		boolean isReady = true;
		try {
			LogDataDao dao = (LogDataDao) this.context.getDaoManager().getDao(LogData.class);
			c = this.context.getDaoManager().openConnection();
			// Read from config on every run and passed unchanged to purgeBefore, so a config
			// change applies from the next run.
			boolean handleAll = this.context.getConfig().isClearExecSuccessData();
			// The same connection c goes to the DAO, so the commit or rollback below covers the
			// purge.
			dao.purgeBefore(
					BankLogTimeUtil.getCurrentDayBefore(this.context
							.getKeepDataDays()), handleAll, c);
			DbUtils.commit(c);
		}
		catch (Exception e) {
			isReady = false;
			e.printStackTrace();

			try {
				// c is still null here if getDao or openConnection threw; the inner catch keeps a
				// rollback failure from replacing the first error.
				DbUtils.rollback(c);
			}
			catch (Exception ee) {
				ee.printStackTrace();
			}
		}
		finally {
			DbUtils.close(c);
		}
		return isReady;
	}

	@Override
	public void runTask() {
		clearRecords();
	}

	@Override
	public TaskID getTaskID() {
		return TaskID.RecordClear;
	}

	@Override
	protected String getTaskName() {
		return TaskID.RecordClear.name();
	}

	@Override
    public int getIntervalSeconds() {
		int v = this.context.getConfig().getClearTimeGap();
        // The config value is in minutes, and zero or less falls back to 480; for example 30 gives
        // 1800 seconds and 0 gives 28800.
        return (v <= 0 ? 480 : v) * 60; // 1min = 60 seconds
    }

}
