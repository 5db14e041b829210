/*
 * MINA TCP server: binds an `NioSocketAcceptor` with the same `CqtsCodecFactory` codec and a
 * `ServerIoHandler2`. `main` starts it on port 10000 and then opens a console window. `stopServer`
 * disposes the acceptor, and `execute` handles no commands.
 */
package unnamed;

import java.net.InetSocketAddress;

import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;

public class MinaServer implements CommandHandler
{
	private NioSocketAcceptor acceptor;

	public MinaServer()
	{
		
	}
	
	public boolean startServer(int port)
	{
		try
		{
			acceptor = new NioSocketAcceptor();

			acceptor.getFilterChain().addLast("codec", new ProtocolCodecFilter(new CqtsCodecFactory()));

			acceptor.setHandler(new ServerIoHandler2());

			// If bind throws, for example because the port is in use, the catch disposes the
			// half-built acceptor and nulls it, so a later start or stop begins from a clean
			// state.
			acceptor.bind(new InetSocketAddress(port));
			
			System.out.println("Serv started!");
			
			return true;
		}
		catch (Exception e)
		{
			e.printStackTrace();

			if (acceptor != null)
			{
				acceptor.dispose();
				acceptor = null;
			}

			return false;
		}

	}

	public void stopServer()
	{
		if (acceptor != null)
		{
			// `dispose(true)` waits for the acceptor's threads to terminate before returning.
			acceptor.dispose(true);
			acceptor = null;
		}
	}
	@Override
	public String execute(String command, String[] args)
	{
		return null;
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
		MinaServer minaServer = new MinaServer();
		// The start result is not checked; the console opens even if binding failed.
		minaServer.startServer(10000);
		
		ConsoleWindow.createConsoleWindow(minaServer,"serv");
	}

}
