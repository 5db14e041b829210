/*
 * Wraps a JDBC Connection in a dynamic proxy that forwards every call to the bound connection and,
 * after commit or rollback, tells the registered TransactionListeners whether the call succeeded
 * or threw. bind creates the proxy once. invoke runs the real method, fires the matching event,
 * and on close calls the manager's release and drops all listeners. An exception from the real
 * method is rethrown unwrapped, after the listeners have been notified.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Savepoint;

import javax.swing.event.EventListenerList;

/**
 * 数据库连接代理，可以监听Commit和Rollback方法的执行，并视执行是否有异常而调用成功或者失败方法
 * 
 */
public class ConnectionProxy implements InvocationHandler
{
	/**
	 * Filled only through ListenerUtils, which ignores null listeners and a listener already
	 * present.
	 */
	private EventListenerList listeners = new EventListenerList();

	private Connection target;

	private Connection proxy;

	private TransactionManager manager;

	/**
	 * 构造代理类.
	 * 
	 * @param manager 管理器
	 */
	public ConnectionProxy(TransactionManager manager)
	{
		this.manager = manager;
	}

	/**
	 * 添加监听.
	 * 
	 * @param listener
	 *            事务监听
	 */
	public void addListener(TransactionListener listener)
	{
		ListenerUtils.addListener(listener, TransactionListener.class, listeners);
	}

	/**
	 * 删除监听.
	 * 
	 * @param listener
	 *            事务监听
	 */
	public void removeListener(TransactionListener listener)
	{
		ListenerUtils.removeListener(listener, TransactionListener.class, listeners);
	}

	/**
	 * 删除所有事务监听.
	 */
	public void removeAllListeners()
	{
		ListenerUtils.removeAllListeners(TransactionListener.class, listeners);
	}

	/**
	 * 绑定数据库连接.
	 * 
	 * @param target
	 *            数据库连接
	 * @return 连接代理
	 */
	public Connection bind(Connection target)
	{
		// Binding the same connection again returns the existing proxy; binding a different one
		// throws, so each instance serves exactly one connection.
		if (this.target != null)
		{
			// 防止重复绑定不同的数据库连接
			if (this.target != target)
				throw new RuntimeException("ConnectionProxy Duplicate Binding DBConnection");
			else
				return this.proxy;
		}

		this.target = target;

		// The proxy implements only the Connection interface and uses the target's class loader,
		// so every Connection call arrives in invoke.
		proxy = (Connection) Proxy.newProxyInstance(target.getClass().getClassLoader(),
				new Class[] { Connection.class }, this);

		return proxy;
	}

	/**
	 * 获得代理数据库连接.
	 * 
	 * @return 代理数据库连接
	 */
	public Connection getProxy()
	{
		return proxy;
	}

	@Override
	public Object invoke(Object target, Method method, Object[] args)
	{
		Object rst = null;
		Throwable throwable = null;

		try
		{
			if (!method.isAccessible())
				method.setAccessible(true);

			// The call goes to the bound connection in this.target, not to the proxy passed in as
			// the first argument, which would recurse back into invoke.
			rst = method.invoke(this.target, args);
		}
		catch (Throwable t)
		{
			// When the connection method throws, Method.invoke wraps it in
			// InvocationTargetException. The wrapped exception is what listeners receive and what
			// is rethrown.
			throwable = (t instanceof InvocationTargetException && t.getCause() != null) ? t.getCause() : t;
		}

		// The event is chosen by method name after the call has finished, so listeners learn the
		// real outcome.
		String methodName = method.getName();

		if ("commit".equals(methodName))
		{
			if (throwable == null)
				fireCommit();
			else
				fireCommitFailed(throwable);
		}
		else if ("rollback".equals(methodName))
		{
			// rollback() has no arguments, while rollback(Savepoint) carries the savepoint in
			// args[0], which the savepoint events pass on.
			if (args == null || args.length == 0)
			{
				if (throwable == null)
					fireRollback();
				else
					fireRollbackFailed(throwable);
			}
			else
			{
				if (throwable == null)
				{
					fireRollbackToSavepoint((java.sql.Savepoint) args[0]);
				}
				else
				{
					fireRollbackToSavepointFailed((java.sql.Savepoint) args[0], throwable);
				}
			}
		}
		else if ("close".equals(methodName))
		{
			// close also releases the thread's entry in the manager and clears listeners, whether
			// or not the real close threw.
			manager.release();
			this.removeAllListeners();
		}

		// Rethrown only after listeners have run, so a failed commit is seen both by
		// onCommitFailed and by the caller.
		if (throwable != null)
		{
			// 原样抛出调用时的异常，不需要声明受检异常
			throw sneakyThrow(throwable);
		}

		return rst;
	}

	private void fireCommit()
	{
		for (TransactionListener listener : listeners.getListeners(TransactionListener.class))
			listener.onCommit();
	}

	private void fireCommitFailed(Throwable throwable)
	{
		for (TransactionListener listener : listeners.getListeners(TransactionListener.class))
			listener.onCommitFailed(throwable);
	}

	private void fireRollback()
	{
		for (TransactionListener listener : listeners.getListeners(TransactionListener.class))
			listener.onRollback();
	}

	private void fireRollbackFailed(Throwable throwable)
	{
		for (TransactionListener listener : listeners.getListeners(TransactionListener.class))
			listener.onRollbackFailed(throwable);
	}

	private void fireRollbackToSavepoint(Savepoint sp)
	{
		for (TransactionListener listener : listeners.getListeners(TransactionListener.class))
			listener.onRollbackToSavepoint(sp);
	}

	private void fireRollbackToSavepointFailed(Savepoint sp, Throwable throwable)
	{
		for (TransactionListener listener : listeners.getListeners(TransactionListener.class))
			listener.onRollbackToSavepointFailed(sp, throwable);
	}

	/**
	 * The cast to T is erased at runtime, so a checked exception such as SQLException leaves
	 * invoke unchanged even though invoke declares none; the RuntimeException return type only
	 * lets callers write throw.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
