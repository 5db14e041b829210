/*
 * Accepts TCP connections on one port in its own thread and limits how often each remote IP may
 * connect through a SessionRateLimiter. Each admitted socket gets its own ClientHandler thread,
 * and a refused socket is closed at once. listen must be called first, because it opens the server
 * socket, configures the limiter and starts the thread. destroy sets the stop flag and closes the
 * socket, so the blocked accept throws and run returns.
 */
package unnamed;

import java.net.ServerSocket;
import java.net.Socket;

/**
 * 连接监听线程
 */
public class ListenerThread extends Thread
{
	private ServerSocket serverSocket = null;
	private boolean stopped = false;
	private SessionRateLimiter limiter = new SessionRateLimiter();

	/**
	 * 开始监听
	 */
	public boolean listen(int port)
	{
		try
		{
			serverSocket = new ServerSocket(port);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Port busy or not permitted: the thread is not started and the caller gets false.
			return false;
		}
		// 设置单一IP的连接频率限制
		limiter.configure(1 * 60 * 1000, 120, 5 * 60 * 1000);
		stopped = false;
		this.start();
		return true;
	}

	@Override
	public void run()
	{
		while (!stopped)
		{
			try
			{
				Socket s;
				s = serverSocket.accept();
				if (!isAllowed(s))
				{
					// 达到频率上限,拒绝处理
					try
					{
						s.close();
					}
					catch (Exception e)
					{
						// ignore
					}
				}
				else
				{
					handleClient(s);
				}
			}
			catch (Exception e)
			{
				// After destroy, the accept failure comes from the closed socket and is expected,
				// so the thread ends quietly.
				if (stopped)
				{
					return;
				}
				try
				{
					// Waits half a second so that an accept error which keeps repeating does not
					// spin the loop.
					sleep(500);
				}
				catch (InterruptedException e1)
				{
				}
				e.printStackTrace();
			}
		}
	}

	private boolean isAllowed(Socket s)
	{
		String addr = s.getInetAddress().getHostAddress();
		// 返回0表示允许连接
		int result = limiter.acquire(addr);
		return result == SessionRateLimiter.RESULT_OK;
	}

	private void handleClient(Socket s)
	{
		ClientHandler ch = new ClientHandler(s);
		ch.start();
	}

	/**
	 * 销毁
	 */
	public void destroy()
	{
		stopped = true;
		try
		{
			serverSocket.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
