package unnamed;

import java.sql.Savepoint;
import java.util.EventListener;

/**
 * 事务监听器.
 * 
 */
public interface TransactionListener extends EventListener
{
	/**
	 * 执行Commit成功后调用.
	 * 
	 */
	public void onCommit();

	/**
	 * 执行Commit失败后调用.
	 * 
	 * @param throwable
	 *            Commit抛出的异常
	 */
	public void onCommitFailed(Throwable throwable);

	/**
	 * 执行Rollback成功后调用.
	 * 
	 */
	public void onRollback();

	/**
	 * 执行Rollback失败后调用.
	 * 
	 * @param throwable
	 *            Rollback抛出的异常
	 */
	public void onRollbackFailed(Throwable throwable);

	/**
	 * 执行Rollback to SavePoint成功后调用.
	 * 
	 * @param sp
	 *            保存点
	 */
	public void onRollbackToSavepoint(Savepoint sp);

	/**
	 * 执行Rollback to SavePoint失败后调用.
	 * 
	 * @param sp
	 *            保存点
	 * @param throwable
	 *            Rollback抛出的异常
	 */
	public void onRollbackToSavepointFailed(Savepoint sp, Throwable throwable);
}
