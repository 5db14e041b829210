package unnamed;

import static org.junit.Assert.assertTrue;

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
			reconnector.connect("127.0.0.1", feed.getPort(), listener);
			assertTrue("first connect", connectedWithin(reconnector, 10000));
			reconnector.disconnect();
			reconnector.connect("127.0.0.1", feed.getPort(), listener);
			assertTrue("connect after disconnect", connectedWithin(reconnector, 10000));
		}
		finally
		{
			reconnector.disconnect();
			feed.stop();
		}
	}
}
