/*
 * Runs real sockets between the gateway's servers and clients. TradeServer and QuoteClient
 * exchange requests, orders, portfolios and ticks. Each receiving side must drop a link whose
 * stream carries an unexpected class, whether as the envelope itself or inside the envelope.
 * Broadcasts must go on while an enqueue adds a connection from another thread. The helpers wrap
 * messages, greet ports with the Handshake bytes, play a one-shot gateway and poll until a
 * deadline.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;

import allone.gateway.comm.ComCancelOrder;
import allone.gateway.comm.ComMarketData;
import allone.gateway.comm.ComMarketDepth;
import allone.gateway.comm.ComNewOrder;
import allone.gateway.comm.ComOrderRegist;
import allone.gateway.comm.ComOrderResult;
import allone.gateway.comm.ComPortfolio;
import allone.gateway.comm.ComQuoteRequest;
import allone.gateway.comm.ComTransfersNode;
import allone.gateway.comm.Handshake;
import allone.gateway.comm.struct.ComInstInfo;

/**
 * The gateway links in ComTransfersNode envelopes: the trade port (TradeServer) with its client
 * (QuoteClient), and the quote port (QuoteServer). A class that no gateway message is made of
 * closes the link. A broadcast goes on while a client connects.
 */
public class GatewayConnectionTest
{
	/**
	 * A serializable class outside the gateway message set, sent to trigger the link-dropping
	 * rule.
	 */
	static class Foreign implements Serializable
	{
		private static final long serialVersionUID = 1L;
	}

	/**
	 * Wraps a message the way the gateway does: ComTransfersNode.ObjectToBytes serializes it, and
	 * the bytes are stored in the node.
	 */
	static ComTransfersNode node(Object message) throws Exception
	{
		ComTransfersNode node = new ComTransfersNode();
		node.setObj(ComTransfersNode.ObjectToBytes(message));
		return node;
	}

	/**
	 * Greets a gateway port as its clients do and writes one object stream holding the object.
	 */
	private static Socket sendTo(int port, Object object) throws Exception
	{
		Socket socket = new Socket("127.0.0.1", port);
		// The raw greeting goes out before the object stream writes its own header, so the port
		// reads the greeting first.
		socket.getOutputStream().write(Handshake.REQUEST);
		ObjectOutputStream oos = new ObjectOutputStream(socket.getOutputStream());
		oos.writeObject(object);
		oos.flush();
		return socket;
	}

	/**
	 * A gateway that answers the greeting of one client and writes one object stream holding the object.
	 */
	static int serveOnce(final Object object) throws Exception
	{
		final ServerSocket server = new ServerSocket(0);
		new Thread()
		{
			public void run()
			{
				try
				{
					Socket socket = server.accept();
					socket.getInputStream().read(new byte[Handshake.REQUEST.length]);
					socket.getOutputStream().write(Handshake.REPLY);
					ObjectOutputStream oos = new ObjectOutputStream(socket.getOutputStream());
					oos.writeObject(object);
					oos.flush();
					// Holds the socket open for ten seconds, so a disconnect the client sees comes
					// from its own rejection of the object and not from this side closing.
					Thread.sleep(10000);
					socket.close();
					server.close();
				}
				catch (Exception e)
				{
				}
			}
		}.start();
		return server.getLocalPort();
	}

	/**
	 * Reads with a 200 ms timeout until the deadline. A read of -1 means the peer closed, a
	 * timeout simply loops again, and any byte read is discarded. At the deadline it closes the
	 * socket itself and returns false.
	 */
	private static boolean closedWithin(Socket socket, long millis) throws Exception
	{
		socket.setSoTimeout(200);
		for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end;)
		{
			try
			{
				if (socket.getInputStream().read() < 0)
				{
					return true;
				}
			}
			catch (SocketTimeoutException e)
			{
			}
		}
		socket.close();
		return false;
	}

	private static boolean disconnectedWithin(BufferedMarketConnection connection, long millis) throws Exception
	{
		for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(100))
		{
			if (!connection.isConnected())
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Serves both as the server-side event handler and as the client-side listener. Each callback
	 * that carries a message queues it, so a test takes messages in arrival order with next. The
	 * latest ComOrderRegist's session id is kept so replies can be addressed to that session.
	 */
	private static class Recorder implements TradeEventHandler, TradeListener
	{
		final BlockingQueue<Object> received = new LinkedBlockingQueue<Object>();
		volatile String sessionId;

		public void onOrderRegist(ComOrderRegist op, String sessionID)
		{
			sessionId = sessionID;
			received.add(op);
		}

		public void onNewOrder(ComNewOrder no, String sessionID)
		{
			received.add(no);
		}

		public void onCancelOrder(ComCancelOrder co)
		{
			received.add(co);
		}

		public void onPortRequest(String sessionID)
		{
		}

		public void onQuoteRequest(ComQuoteRequest qr)
		{
			received.add(qr);
		}

		public void onReset()
		{
		}

		public void onMarketDepth(ComMarketDepth md)
		{
			received.add(md);
		}

		public void onMarketData(ComMarketData md)
		{
			received.add(md);
		}

		public void onOrderResult(ComOrderResult or)
		{
			received.add(or);
		}

		public void onPortfolio(ComPortfolio p)
		{
			received.add(p);
		}

		public void onPortfolios(ComPortfolio[] ps)
		{
			received.add(ps);
		}

		Object next() throws InterruptedException
		{
			// Gives null after ten seconds, so a missing message ends the test with a
			// NullPointerException instead of blocking.
			return received.poll(10, TimeUnit.SECONDS);
		}
	}

	@Test
	public void tradePortAndItsClientReadEachOthersMessages() throws Exception
	{
		int port = QgTestFixture.freePort();
		Recorder serverSide = new Recorder();
		Recorder clientSide = new Recorder();
		TradeServer server = new TradeServer();
		assertTrue(server.listen(port, null, serverSide));
		QuoteClient client = new QuoteClient();
		try
		{
			ComInstInfo inst = new ComInstInfo();
			inst.setInstrument("EUR/USD");
			// Subscribing before start makes the client send its quote request once it connects,
			// and the server reports that request as a ComQuoteRequest.
			client.subscribeQuotes(new ComInstInfo[] {inst});
			client.start("127.0.0.1", port, clientSide);
			ComQuoteRequest request = (ComQuoteRequest) serverSide.next();
			assertEquals("EUR/USD", request.getInstVec()[0].getInstrument());
			client.sendOrders(new ComNewOrder[] {new ComNewOrder(), new ComNewOrder()});
			// Two orders sent in one call reach the server as one ComOrderRegist holding both.
			assertEquals(2, ((ComOrderRegist) serverSide.next()).getOrderVec().length);

			ComMarketData tick = new ComMarketData();
			tick.setInstrument("EUR/USD");
			tick.setBid(1.1);
			// The portfolio goes to the session taken from the order registration, and it is sent
			// before the tick, which fixes the order of the client's queue.
			server.sendTo(new ComPortfolio[] {new ComPortfolio()}, serverSide.sessionId);
			server.broadcast(tick);
			assertEquals(1, ((ComPortfolio[]) clientSide.next()).length);
			assertEquals(1.1, ((ComMarketData) clientSide.next()).getBid(), 0);
		}
		finally
		{
			client.stop();
			server.destroy();
		}
	}

	@Test
	public void gatewayPortsCloseALinkThatSendsAForeignClass() throws Exception
	{
		int quotePort = QgTestFixture.freePort();
		int tradePort = QgTestFixture.freePort();
		QuoteServer quotes = new QuoteServer();
		TradeServer trades = new TradeServer();
		assertTrue(quotes.listen(quotePort));
		assertTrue(trades.listen(tradePort, null, new Recorder()));
		try
		{
			// Each port is tried twice: once with the foreign object as the whole stream object,
			// and once wrapped in an envelope so the foreign class sits inside the bytes.
			for (int port : new int[] {quotePort, tradePort})
			{
				assertTrue("envelope " + port, closedWithin(sendTo(port, new Foreign()), 8000));
				assertTrue("message " + port, closedWithin(sendTo(port, node(new Object[] {new Foreign()})), 8000));
			}
		}
		finally
		{
			quotes.destroy();
			trades.destroy();
		}
	}

	@Test
	public void tradeClientDropsALinkThatSendsAForeignClass() throws Exception
	{
		int port = QgTestFixture.freePort();
		TradeServer server = new TradeServer();
		assertTrue(server.listen(port, null, new Recorder()));
		BufferedMarketConnection connection = new BufferedMarketConnection();
		try
		{
			assertTrue(connection.connect("127.0.0.1", port, new Recorder()));
			// The broadcast carries the foreign object to the client, which must then drop the
			// link.
			server.broadcast(new Foreign());
			assertTrue("message", disconnectedWithin(connection, 5000));
			// The first connection is gone, so a fresh one is made; serveOnce plays a gateway
			// whose stream object is itself foreign.
			connection = new BufferedMarketConnection();
			assertTrue(connection.connect("127.0.0.1", serveOnce(new Foreign()), new Recorder()));
			assertTrue("envelope", disconnectedWithin(connection, 5000));
		}
		finally
		{
			connection.disconnect();
			server.destroy();
		}
	}

	/**
	 * Has another thread run the step, as a connection thread does when a client comes or goes,
	 * and gives it a moment to finish.
	 */
	private static void fromAnotherThread(Runnable step)
	{
		Thread thread = new Thread(step);
		thread.start();
		try
		{
			// The join is bounded, so the caller never waits more than 300 ms, even if the step
			// cannot finish while the caller is still inside a broadcast.
			thread.join(300);
		}
		catch (InterruptedException e)
		{
		}
	}

	@Test
	public void quoteBroadcastWhileAClientConnectsGoesOn() throws Exception
	{
		final QuoteServer server = new QuoteServer();
		final QuoteConnection newcomer = new QuoteConnection(null, server);
		final AtomicBoolean connecting = new AtomicBoolean(true);
		// Two handlers, so that after the first one triggers the newcomer's arrival the broadcast
		// still has one more to reach.
		for (int i = 0; i < 2; i++)
		{
			server.addHandler(new QuoteConnection(null, server)
			{
				public void enqueue(Object obj)
				{
					super.enqueue(obj);
					// getAndSet lets only the first enqueue bring in the newcomer.
					if (connecting.getAndSet(false))
					{
						fromAnotherThread(() -> server.addHandler(newcomer));
					}
				}
			});
		}
		// Passes as long as broadcast returns without throwing while the handler list changes
		// under it.
		server.broadcast(new ComMarketData());
	}

	@Test
	public void tradeBroadcastsWhileAClientConnectsGoOn() throws Exception
	{
		final TradeServer server = new TradeServer();
		// Starts false so the two addSession calls during setup add nothing; it is armed just
		// before each broadcast.
		final AtomicBoolean connecting = new AtomicBoolean();
		for (int i = 0; i < 2; i++)
		{
			server.addSession(new TradeConnection(null, server, null)
			{
				public void enqueue(Object obj)
				{
					super.enqueue(obj);
					if (connecting.getAndSet(false))
					{
						fromAnotherThread(() -> server.addSession(new TradeConnection(null, server, null)));
					}
				}
			});
		}
		connecting.set(true);
		server.broadcast(new ComMarketData());
		connecting.set(true);
		server.broadcastAll(new ComMarketData());
	}

	@Test
	public void tradeClientDropsAnOrderSentBeforeItConnects()
	{
		// start is never called, so the client has no link; the test passes as long as sending,
		// cancelling and asking for a port do not throw.
		QuoteClient client = new QuoteClient();
		client.sendOrder(new ComNewOrder());
		client.cancelOrder(new ComCancelOrder());
		client.requestPort();
	}
}
