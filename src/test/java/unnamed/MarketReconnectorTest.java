package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import allone.gateway.comm.ComMarketData;
import allone.gateway.comm.ComMarketDepth;
import standin.qs.TickFeedStandin;

/**
 * The link of QG's feed sources (ForexGateway, FxcmGateway) to the tick feed stand-in.
 */
public class MarketReconnectorTest
{
	private static boolean connectedWithin(MarketReconnector reconnector, long millis) throws InterruptedException
	{
		for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(100))
		{
			if (reconnector.isConnected())
			{
				return true;
			}
		}
		return false;
	}

	private static boolean disconnectedWithin(MarketConnection connection, long millis) throws InterruptedException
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

	@Test
	public void connectsAgainAfterADisconnect() throws Exception
	{
		TickFeedStandin feed = new TickFeedStandin(0);
		feed.start();
		MarketReconnector reconnector = new MarketReconnector();
		MarketListener listener = new MarketListener()
		{
			public void onMarketDepth(ComMarketDepth md)
			{
			}

			public void onMarketData(ComMarketData md)
			{
			}
		};
		try
		{
			// connect's result is not checked; connectedWithin waits for isConnected to turn true.
			reconnector.connect("127.0.0.1", feed.getPort(), listener);
			assertTrue("first connect", connectedWithin(reconnector, 10000));
			reconnector.disconnect();
			// The same reconnector connects again after disconnect, and the link must come back
			// up.
			reconnector.connect("127.0.0.1", feed.getPort(), listener);
			assertTrue("connect after disconnect", connectedWithin(reconnector, 10000));
		}
		finally
		{
			reconnector.disconnect();
			feed.stop();
		}
	}

	@Test
	public void readsTheGatewaysTicksAndDropsALinkThatSendsAForeignClass() throws Exception
	{
		int port = QgTestFixture.freePort();
		QuoteServer gateway = new QuoteServer();
		assertTrue(gateway.listen(port));
		final BlockingQueue<ComMarketData> ticks = new LinkedBlockingQueue<ComMarketData>();
		MarketListener listener = new MarketListener()
		{
			public void onMarketDepth(ComMarketDepth md)
			{
			}

			public void onMarketData(ComMarketData md)
			{
				ticks.add(md);
			}
		};
		MarketConnection connection = new MarketConnection();
		try
		{
			assertTrue(connection.connect("127.0.0.1", port, listener));
			ComMarketData tick = new ComMarketData();
			tick.setInstrument("EUR/USD");
			gateway.broadcast(tick);
			// poll gives null after ten seconds, so a lost tick ends the test with a
			// NullPointerException instead of a hang.
			assertEquals("EUR/USD", ticks.poll(10, TimeUnit.SECONDS).getInstrument());
			// The foreign class from GatewayConnectionTest travels inside the broadcast envelope,
			// so this case tests the check on the message.
			gateway.broadcast(new GatewayConnectionTest.Foreign());
			assertTrue("message", disconnectedWithin(connection, 5000));
			// The dropped connection is replaced before the second case, where serveOnce sends the
			// foreign object without an envelope.
			connection = new MarketConnection();
			assertTrue(connection.connect("127.0.0.1", GatewayConnectionTest.serveOnce(new GatewayConnectionTest.Foreign()), listener));
			assertTrue("envelope", disconnectedWithin(connection, 5000));
		}
		finally
		{
			// Disconnects whichever connection is current at this point.
			connection.disconnect();
			gateway.destroy();
		}
	}
}
