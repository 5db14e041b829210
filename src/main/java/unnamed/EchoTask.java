/*
 * Runnable that runs a connection's heartbeat loop on the thread it is given.
 */
package unnamed;

/**
 * 心跳线程任务，运行ProxyConnection的心跳循环
 * 
 */
class EchoTask implements Runnable
{
	private ProxyConnection connection;

	public EchoTask(ProxyConnection connection)
	{
		this.connection = connection;
	}

	public void run()
	{
		this.connection.echoLoop();
	}
}
