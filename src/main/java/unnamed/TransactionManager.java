/*
 * Hands out one proxied connection per thread and drives its transaction. getConnection reuses the
 * thread's ConnectionProxy while one exists with an open connection; otherwise it takes a fresh
 * connection from the ConnectionSource and binds it. begin turns off auto-commit, commit and
 * rollback act only while auto-commit is off, and release passes the connection to closeConnection
 * and forgets the thread's proxy. Listeners attach to the current thread's proxy, so they see only
 * that thread's commits and rollbacks.
 */
package unnamed;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * 事务管理，每一个线程中一个事务，能监控连接的Commit和Rollback的异常，并提供事务监听接口
 * 可以在监听接口中实现回滚补偿的功能
 * 注意同一个线程中调用过commit或是rollback方法后，必须调用release或是连接的close方法释放连接，否则该线程会一直使用最开头的连接
 * 
 * @see ConnectionProxy
 * @see TransactionListener
 * 
 */
public class TransactionManager extends ConnectionSupport
{
	// 每个线程的连接代理
	private ThreadLocal proxies = new ThreadLocal();

	private ConnectionSource source = null;

	/**
	 * 设置数据库连接源.
	 * 
	 * @param source
	 *            数据库连接源
	 * @return 返回设置结果
	 */
	public boolean setConnectionSource(ConnectionSource source)
	{
		this.source = source;
		return true;
	}

	/**
	 * 获得数据库连接.
	 * 
	 * @return 数据库连接
	 * @throws SQLException
	 *             SQL异常
	 */
	public Connection getConnection() throws SQLException
	{
		ConnectionProxy proxy = (ConnectionProxy) proxies.get();

		// 同一线程下保证统一连接
		if (proxy == null || proxy.getProxy().isClosed())
		{
			// A new connection is fetched only on this path; wrapping it means commit, rollback
			// and close on it pass through ConnectionProxy.
			Connection c = source.getConnection();

			proxy = getOrCreateProxy();
			proxy.bind(c);

			proxies.set(proxy);
		}

		return proxy.getProxy();
	}

	/**
	 * 取得或者创建一个代理.
	 * 
	 * @return 数据库连接代理
	 */
	private ConnectionProxy getOrCreateProxy()
	{
		ConnectionProxy proxy = (ConnectionProxy) proxies.get();

		if (proxy == null)
		{
			// The new proxy is stored in the thread-local at once, so later calls on this thread
			// find it.
			proxy = new ConnectionProxy(this);
			proxies.set(proxy);
		}

		return proxy;
	}

	/**
	 * 添加监听.
	 * 
	 * @param listener
	 *            监听
	 */
	public void addListener(TransactionListener listener)
	{
		// Creates the thread's proxy if none exists yet; the listener then hears only this
		// thread's transaction events.
		ConnectionProxy proxy = getOrCreateProxy();
		proxy.addListener(listener);
	}

	/**
	 * 移除监听.
	 * 
	 * @param listener
	 *            监听
	 */
	public void removeListener(TransactionListener listener)
	{
		ConnectionProxy proxy = (ConnectionProxy) proxies.get();

		// No proxy means nothing was registered on this thread, so there is nothing to remove.
		if (proxy == null)
			return;

		proxy.removeListener(listener);
	}

	/**
	 * 移除所有监听.
	 */
	public void removeAllListeners()
	{
		ConnectionProxy proxy = (ConnectionProxy) proxies.get();

		if (proxy != null)
			proxy.removeAllListeners();
	}

	/**
	 * 在事务完成后，必须调用此方法.否则同一线程调用getConnection时获得的将是第一次申请的数据库连接
	 */
	public void release()
	{
		ConnectionProxy proxy = (ConnectionProxy) proxies.get();

		if (proxy != null)
		{
			// After the thread-local is cleared, the next getConnection on this thread fetches and
			// binds a new connection.
			closeConnection(proxy.getProxy());
			proxies.remove();
		}
	}

	/**
	 * 开始事务.
	 * 
	 * @throws SQLException
	 *             SQL异常
	 */
	public void begin() throws SQLException
	{
		Connection connection = getConnection();

		// Only switches auto-commit off when it is on; calling begin twice reuses the same
		// connection.
		if (connection != null && connection.getAutoCommit())
			connection.setAutoCommit(false);
	}

	/**
	 * 提交事务.
	 * 
	 * @throws SQLException
	 *             SQL异常
	 */
	public void commit() throws SQLException
	{
		ConnectionProxy proxy = (ConnectionProxy) proxies.get();

		if (proxy != null)
		{
			Connection connection = proxy.getProxy();

			// With auto-commit still on, for example when begin was never called, commit does
			// nothing; a call that does reach the proxy fires the listeners.
			if (!connection.getAutoCommit())
				connection.commit();
		}
	}

	/**
	 * 回滚事务.
	 * 
	 * @throws SQLException
	 *             SQL异常
	 */
	public void rollback() throws SQLException
	{
		ConnectionProxy proxy = (ConnectionProxy) proxies.get();

		if (proxy != null)
		{
			Connection connection = proxy.getProxy();

			// Same guard as commit: rollback only happens on a thread with a proxy and auto-commit
			// off, and it goes through the proxy so listeners are told.
			if (!connection.getAutoCommit())
				connection.rollback();
		}
	}

}
