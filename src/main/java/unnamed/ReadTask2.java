/*
 * Runnable for the read thread; it runs the connection's receive loop until it returns.
 */
package unnamed;

/**
 * 读线程任务，运行ProxyConnection的读循环
 * 
 */
class ReadTask2 implements Runnable
{
	private ProxyConnection connection;

	public ReadTask2(ProxyConnection connection)
	{
		this.connection = connection;
	}

	public void run()
	{
		this.connection.readLoop();
	}
}
