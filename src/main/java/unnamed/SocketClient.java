package unnamed;

import allone.QT.v01.DSTS.comm.KickBySysNode;
import allone.QT.v01.DSTS.comm.KickOutNode;
import allone.quote.terminal.v01.comm.InforFather4QT;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;

public class SocketClient implements ClientListener
{
	private StationConnection client = new StationConnection();

	/**
	 * Opens one connection, without a proxy, to the endpoint set by the system properties
	 * socketClient.host and socketClient.port (default 127.0.0.1:27432, the DSTS), and registers this as
	 * listener.
	 * Keeps it 10 seconds, then closes it.
	 */
	public void connect()
	{
		try
		{
			Socket endPoint = new Socket(Proxy.NO_PROXY);
			String ip = System.getProperty("socketClient.host", "127.0.0.1");
			int port = Integer.getInteger("socketClient.port", 27432).intValue();
			endPoint.connect(new InetSocketAddress(ip, port));
			client.open(endPoint, this, null);
		}
		catch (Exception e)
		{
			// A failed connect is only printed; the wait and close still run.
			e.printStackTrace();
		}
		try
		{
			Thread.sleep(10000);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
		client.close();
	}

	public static void main(String[] args)
	{
		new SocketClient().connect();
	}

	/**
	 * All callbacks are empty, so received data is ignored.
	 */
	@Override
	public void onInfo(InforFather4QT info)
	{
	}

	@Override
	public void onObject(Object obj)
	{
	}

	/**
	 * 重新连接
	 */
	@Override
	public void onReconnect()
	{

	}	
	/**
	 * 被踢下线时，回调通知
	 */
	@Override
	public void onKickedOut(KickOutNode kick)
	{
	
	}	
	/**
	 * 系统踢下线
	 */
	@Override
	public void onKickedBySystem(KickBySysNode node)
	{
		
	}
	
	/**
	 * 网络统计
	 * 
	 * @param readBytes
	 *            总读取量
	 * @param writeBytes
	 *            总写入量
	 * @param readRate
	 *            读取速率
	 */
	@Override
	public void onStats(long readBytes, long writeBytes, double readRate)
	{

	}
}
