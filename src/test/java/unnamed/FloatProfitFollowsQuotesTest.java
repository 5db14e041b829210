package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.quote.common.QuoteData;
import standin.trade.TradeFixture;

/**
 * The client's floating profit of an open trade, and the account figures built on it, follow each
 * quote that CSTS pushes to the client (ConfigManager.onQuotes), not only the account updates of
 * the trade server, and are computed before the frames are told of the quote.
 */
public class FloatProfitFollowsQuotesTest
{
	private static final long ACCOUNT = 100001;
	private static String userDir;
	private static volatile TTrade4CFD trade;
	/** Float P/L of the trade (NaN before it is open) when the frames were told of a bid. */
	private static final Map<Double, Double> floatPLByBid = new ConcurrentHashMap<Double, Double>();

	@BeforeClass
	public static void login() throws Exception
	{
		TradeFixture fixture = TradeFixture.get();
		// the client keeps its cached type tree and configs under user.dir/runtime
		userDir = System.getProperty("user.dir");
		System.setProperty("user.dir", fixture.folder.getAbsolutePath());
		// in place of the main window's frames: notes the trade's float P/L at each USD/CHF quote
		ListenerRegistry3.setTradeListener((MarketDataListener) Proxy.newProxyInstance(
				MarketDataListener.class.getClassLoader(), new Class[] { MarketDataListener.class },
				(proxy, method, args) -> {
					if (method.getName().equals("onNewQuote") && "USD/CHF".equals(((QuoteData) args[0]).getInstrument()))
					{
						TTrade4CFD open = trade;
						floatPLByBid.put(((QuoteData) args[0]).getBid(), open == null ? Double.NaN : open.get_floatPL());
					}
					return null;
				}));
		assertEquals(0, ConfigManager.getInstance().login(true, "demo", "demo1234"));
		assertTrue(ConfigManager.getInstance().loadConfig(Locale.US, new String[0]));
	}

	@AfterClass
	public static void logout()
	{
		ConfigManager.getInstance().reset();
		System.setProperty("user.dir", userDir);
	}

	@Test
	public void floatProfitFollowsTheLatestQuote() throws Exception
	{
		TradeFixture fixture = TradeFixture.get();
		// the price frames subscribe the instruments they show
		TradeFacade.getInstance().subscribeQuotes(new HashSet<String>(Arrays.asList("USD/CHF")), true);
		double ask = 0;
		for (long end = System.currentTimeMillis() + 10000; !floatPLByBid.containsKey(0.88330)
				&& System.currentTimeMillis() < end; Thread.sleep(100))
		{
			ask = fixture.tick("USD/CHF", 0.88330, 5).getAsk();
		}
		ActionResult opened = TradeFacade.getInstance().submitOrder(TradeFacade.getInstance().placeOrderIfd(ACCOUNT,
				"USD/CHF", true, 1, ask, 3, true, new long[0], 0, 0, false));
		assertEquals(0, opened.getStatus());
		trade = AccountRegistry.getInstance().getTrade(Long.parseLong(opened.getOrderHistory().getOpenedticket()));
		assertEquals(ask, trade.getOpenPrice(), 1e-9);

		QuoteData last = fixture.tick("USD/CHF", 0.88400, 5);
		TradeFixture.waitFor(() -> floatPLByBid.containsKey(last.getBid()), 10000);
		// a buy closes at the bid: (bid - open) x lots x amount per lot, in CHF
		double expected = (last.getBid() - ask) * 1 * 100000;
		assertEquals(expected, floatPLByBid.get(last.getBid()), 1e-6);
		assertTrue(trade.is_hasBeenFixed());
		// the account's floating profit is the same gain in its USD (CHF bought back at the ask)
		AccountStore account = AccountRegistry.getInstance().getAccount(ACCOUNT);
		assertEquals(expected / last.getAsk(), account.getC_floatPL(), 1e-6);
	}
}
