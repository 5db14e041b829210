/*
 * Console-driven MINA TCP test client. The "start" command builds an `NioSocketConnector` with a
 * `CqtsCodecFactory` codec filter and a `ClientIoHandler2`, then begins an asynchronous connect.
 * The "send" command writes one length-prefixed 1000-byte frame on that session. "start" must come
 * first because only `connect` sets `connectFuture`.
 */
package unnamed;

import java.net.InetSocketAddress;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

public class MinaClient implements CommandHandler
{

	NioSocketConnector connector;
	/**
	 * Null until `connect` runs, so "send" before "start" throws `NullPointerException`.
	 */
	ConnectFuture connectFuture;

	
	public MinaClient()
	{
		
	}
	
	public boolean connect()
	{
		try
		{
		
			// Create TCP/IP connector.
			connector = new NioSocketConnector();
			// MINA idle times are in seconds: 10 s without reads fires `sessionIdle`, which
			// `ClientIoHandler2` ignores.
			connector.getSessionConfig().setIdleTime(IdleStatus.READER_IDLE, 10);
			connector.setConnectTimeoutMillis(5000);
	
			CqtsCodecFactory codecFactory = new CqtsCodecFactory();
			// Every object written on the session passes through the codec's encoder before
			// reaching the socket.
			connector.getFilterChain().addLast("codec", new ProtocolCodecFilter(codecFactory));
	
			ClientIoHandler2 handler = new ClientIoHandler2();
			connector.setHandler(handler);
	
			// `connect` is asynchronous, so true means the attempt started, not that it succeeded;
			// a refused connection does not land in this catch.
			connectFuture = connector.connect(new InetSocketAddress("", 10000));
	
			return true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}

	}
	
	public void sendTestData()
	{
		byte[] body = new byte[1000];
		
		for (int i=0;i<body.length;i++)
		{
			// The cast wraps: 255 becomes -1 (0xff) and 256 becomes 0, so the body repeats 0..255.
			body[i] = (byte)i;
		}
		
		// Length-prefixed frame: 4-byte body length followed by the body
		IoBuffer ib = IoBuffer.allocate(body.length + 4);
		// `IoBuffer` writes big-endian by default: 1000 becomes 00 00 03 e8, and the frame is 1004
		// bytes in total.
		ib.putInt(body.length);
		ib.put(body);
		// Flip sets limit 1004 and position 0, so the write sends exactly the bytes just put.
		ib.flip();
		
		connectFuture.getSession().write(ib);
	}

	@Override
	public String execute(String command, String[] args)
	{
		// Any other command is ignored, and every command returns an empty string; the result of
		// `connect` is discarded.
		if (command.equalsIgnoreCase("start"))
		{
			connect();
		}
		else if (command.equalsIgnoreCase("send"))
		{
			sendTestData();
		}
		
		return "";
	}

	@Override
	public void onExit()
	{
		
	}

	@Override
	public String getHelpText()
	{
		return null;
	}

	public static void main(String[] args)
	{

		MinaClient minaClient = new MinaClient();
		ConsoleWindow.createConsoleWindow(minaClient);
	}

}
