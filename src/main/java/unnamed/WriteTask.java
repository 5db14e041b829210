/*
 * Runnable for the write thread; it runs the connection's send-queue loop.
 */
package unnamed;

class WriteTask implements Runnable
{
	private ProxyConnection connection;

	public WriteTask(ProxyConnection connection)
	{
		this.connection = connection;
	}

	public void run()
	{
		this.connection.writeLoop();
	}
}
