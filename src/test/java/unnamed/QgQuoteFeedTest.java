package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import jedi.v7.quote.common.QuoteData;

import standin.qs.QuoteServerStandin;
import standin.qs.TickFeedStandin;

/**
 * QG on MariaDB as it runs (QgTestFixture): its source FEED (unnamed.ForexGateway, run/QG's
 * config.xml) takes ticks from the tick feed, QG applies the instrument's spread from the seed rows
 * of qt01-qg.sql and publishes to the QS; a bid that jumps past the instrument's spike is held back.
 */
public class QgQuoteFeedTest
{
	private static QuoteData tick(String instrument, double bid, double ask)
	{
		QuoteData tick = new QuoteData();
		tick.setInstrument(instrument);
		tick.setBid(bid);
		tick.setAsk(ask);
		tick.setQuoteTime(System.currentTimeMillis());
		return tick;
	}

	@Test
	public void fedTickIsPublishedWithItsSpreadAndASpikeIsHeldBack() throws Exception
	{
		QgTestFixture.start();
		TickFeedStandin feed = QgTestFixture.feed();
		QuoteServerStandin qs = QgTestFixture.qs();
		final BlockingQueue<QuoteData> published = new LinkedBlockingQueue<QuoteData>();
		qs.addQuoteListener(published::add);
		for (int i = 0; i < 300 && feed.getClientCount() == 0; i++)
			Thread.sleep(100);
		assertTrue("QG's source connected to the feed", feed.getClientCount() > 0);

		// EUR/USD: 5 digits, SpreadType 1 (ask = bid + spreads points), spreads 30, spike 500;
		// sent until QG's link to the QS is up
		QuoteData first = null;
		for (int i = 0; i < 60 && (first == null || !"EUR/USD".equals(first.getInstrument())); i++)
		{
			feed.send(tick("EUR/USD", 1.10250, 1.10270));
			first = published.poll(500, TimeUnit.MILLISECONDS);
		}
		assertNotNull("QG published the fed tick", first);
		assertEquals("EUR/USD", first.getInstrument());
		assertEquals(1.10250, first.getBid(), 1e-9);
		assertEquals(1.10280, first.getAsk(), 1e-9);

		// a jump of 600 points is held back; the AUD/USD tick sent after it is published
		feed.send(tick("EUR/USD", 1.10850, 1.10870));
		feed.send(tick("AUD/USD", 0.65400, 0.65420));
		QuoteData next;
		do
		{
			next = published.poll(10, TimeUnit.SECONDS);
			assertNotNull("QG published the AUD/USD tick", next);
			assertFalse("the spike was published", "EUR/USD".equals(next.getInstrument()) && next.getBid() > 1.1026);
		}
		while (!"AUD/USD".equals(next.getInstrument()));
		assertEquals(0.65400, next.getBid(), 1e-9);
		assertEquals(0.65430, next.getAsk(), 1e-9);
	}
}
