/*
 * Partial TransactionListener that reports savepoint rollbacks and their failures as plain
 * rollbacks, leaving the other four callbacks to subclasses.
 */
package unnamed;

import java.sql.Savepoint;

/**
 * 事务监听适配器
 * 
 */
public abstract class TransactionAdapter implements TransactionListener
{
	@Override
	public void onRollbackToSavepoint(Savepoint sp)
	{
		this.onRollback();
	}

	@Override
	public void onRollbackToSavepointFailed(Savepoint sp, Throwable throwable)
	{
		this.onRollbackFailed(throwable);
	}

}
