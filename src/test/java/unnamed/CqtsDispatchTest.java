package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

import allone.quote.terminal.v01.CQTS.comm.ipop.CQTSOPFather;
import allone.quote.terminal.v01.CQTS.comm.ipop.IP_CQTS1001;
import allone.quote.terminal.v01.CQTS.comm.ipop.IP_CQTS1011;
import allone.quote.terminal.v01.CQTS.comm.ipop.OP_CQTS1001;
import allone.quote.terminal.v01.CQTS.comm.ipop.OP_CQTS1011;

import jedi.v7.quote.common.CycleConstants;
import jedi.v7.quote.common.QuoteData;

/**
 * Sends CQTS requests through the CQTS dispatcher, as the server session does after decoding them.
 */
public class CqtsDispatchTest
{
	@Test
	public void loginReachesItsHandler()
	{
		IP_CQTS1001 ip = new IP_CQTS1001();
		ip.setUserName("terminal1");

		CQTSOPFather op = TradeDispatcher2.getInstance().dispatch(ip);

		assertTrue(op instanceof OP_CQTS1001);
		assertTrue(op.isSucceed());
		assertEquals(OP_CQTS1001.RESULT_SUCCEED, ((OP_CQTS1001) op).getResult());
		assertEquals(ip.get_HashID(), op.get_HashID());
	}

	@Test
	public void allQuotesReturnsTheSnapshot() throws Exception
	{
		// The snapshot QuoteFacade.initialize loads from the quote server at start-up
		QuoteData quote = new QuoteData();
		quote.setInstrument("EURUSD");
		quote.setBid(1.2345);
		CacheConfig config = new CacheConfig();
		config.setLevels(new int[] {CycleConstants.CYCLE_MIN1});
		Field field = QuoteFacade.class.getDeclaredField("quoteCache");
		field.setAccessible(true);
		MarketDataCache cache = (MarketDataCache) field.get(QuoteFacade.getInstance());
		assertTrue(cache.init(config, new QuoteData[] {quote}));
		try
		{
			CQTSOPFather op = TradeDispatcher2.getInstance().dispatch(new IP_CQTS1011());

			assertTrue(op.isSucceed());
			QuoteData[] quotes = ((OP_CQTS1011) op).getQuoteVec();
			assertEquals(1, quotes.length);
			assertEquals("EURUSD", quotes[0].getInstrument());
		}
		finally
		{
			QuoteFacade.getInstance().clearCache();
		}
	}

	@Test
	public void unknownIdIsRefused()
	{
		IP_CQTS1001 ip = new IP_CQTS1001();
		ip.set_ID("CQTS9999");

		CQTSOPFather op = TradeDispatcher2.getInstance().dispatch(ip);

		assertFalse(op.isSucceed());
		assertEquals("TradeCaptain0001", op.getErrCode());
	}
}
