// Stand-in for the quote feed behind QG's source unnamed.ForexGateway: the gateway side of its link (greeting, then market data in ComTransfersNode envelopes).
package standin.qs;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import allone.gateway.comm.ComMarketData;
import allone.gateway.comm.ComTransfersNode;
import allone.gateway.comm.Handshake;

import jedi.v7.quote.common.QuoteData;

/**
 * Accepts the connections of QG's ForexGateway source (unnamed.MarketConnection): a client opens
 * with Handshake.REQUEST and gets Handshake.REPLY; from then on each tick given to {@link #send}
 * goes to every connected client as a ComTransfersNode holding Object[]{ComMarketData}, one object
 * stream each, and what the client sends (its heartbeats) is read and dropped. A link that fails is
 * closed.
 */
public class TickFeedStandin
{
	private final int port;

	private ServerSocket serverSocket;

	private final List<Socket> clients = new ArrayList<Socket>();

	private volatile boolean stopped;

	public TickFeedStandin(int port)
	{
		this.port = port;
	}

	public void start() throws IOException
	{
		serverSocket = new ServerSocket(port);
		Thread accept = new Thread("tick feed accept " + port)
		{
			public void run()
			{
				acceptLoop();
			}
		};
		accept.setDaemon(true);
		accept.start();
	}

	public void stop()
	{
		stopped = true;
		try
		{
			serverSocket.close();
		}
		catch (IOException e)
		{
		}
		synchronized (clients)
		{
			for (Socket socket : clients)
			{
				close(socket);
			}
			clients.clear();
		}
	}

	public int getPort()
	{
		return serverSocket.getLocalPort();
	}

	public int getClientCount()
	{
		synchronized (clients)
		{
			return clients.size();
		}
	}

	/**
	 * The tick as the feed sends it: instrument, time text (UTC), bid, ask.
	 */
	public void send(QuoteData tick)
	{
		ComMarketData data = new ComMarketData();
		data.setInstrument(tick.getInstrument());
		data.setQuoteTime(TickFile.formatTime(tick.getQuoteTime()));
		data.setBid(tick.getBid());
		data.setAsk(tick.getAsk());
		data.setLots(tick.getLots());
		ComTransfersNode node = new ComTransfersNode();
		try
		{
			node.setObj(ComTransfersNode.ObjectToBytes(new Object[] {data}));
		}
		catch (IOException e)
		{
			return;
		}
		List<Socket> targets;
		synchronized (clients)
		{
			targets = new ArrayList<Socket>(clients);
		}
		for (Socket socket : targets)
		{
			try
			{
				OutputStream out = socket.getOutputStream();
				synchronized (socket)
				{
					ObjectOutputStream oos = new ObjectOutputStream(new BufferedOutputStream(out));
					oos.writeObject(node);
					oos.flush();
				}
			}
			catch (IOException e)
			{
				drop(socket);
			}
		}
	}

	void acceptLoop()
	{
		while (!stopped)
		{
			final Socket socket;
			try
			{
				socket = serverSocket.accept();
			}
			catch (IOException e)
			{
				continue;
			}
			Thread reader = new Thread("tick feed client " + socket.getPort())
			{
				public void run()
				{
					serve(socket);
				}
			};
			reader.setDaemon(true);
			reader.start();
		}
	}

	private void serve(Socket socket)
	{
		try
		{
			socket.setTcpNoDelay(true);
			InputStream in = new BufferedInputStream(socket.getInputStream());
			byte[] greeting = new byte[Handshake.REQUEST.length];
			int read = 0;
			while (read < greeting.length)
			{
				int n = in.read(greeting, read, greeting.length - read);
				if (n < 0)
				{
					throw new IOException("closed in greeting");
				}
				read += n;
			}
			for (int i = 0; i < greeting.length; i++)
			{
				if (greeting[i] != Handshake.REQUEST[i])
				{
					throw new IOException("wrong greeting");
				}
			}
			OutputStream out = new BufferedOutputStream(socket.getOutputStream());
			out.write(Handshake.REPLY);
			out.flush();
			synchronized (clients)
			{
				clients.add(socket);
			}
			while (!stopped)
			{
				new ObjectInputStream(in).readObject();
			}
		}
		catch (Exception e)
		{
			drop(socket);
		}
	}

	private void drop(Socket socket)
	{
		synchronized (clients)
		{
			clients.remove(socket);
		}
		close(socket);
	}

	private static void close(Socket socket)
	{
		try
		{
			socket.close();
		}
		catch (IOException e)
		{
		}
	}
}
