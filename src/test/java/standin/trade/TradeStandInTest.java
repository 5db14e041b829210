/*
 * Drives the client's login, initial load, orders, hedge close, price warnings, margin checks and
 * password change end to end against the one TradeFixture of the JVM, whose tick() sets each price
 * a test trades at. The client's state lives in shared singletons (ConfigManager, AccountRegistry,
 * TradeFacade), so most tests begin with login(), which logs in again only when the session is
 * gone or belongs to another user. The margin and password tests switch or change the user, and
 * login() repairs that state for whichever test runs next. Listener calls go through a dynamic
 * proxy into the events list, and event() polls that list until a matching call shows up.
 */
package standin.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5101;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;
import unnamed.AccountRegistry;
import unnamed.ActionResult;
import unnamed.ConfigManager;
import unnamed.ListenerRegistry3;
import unnamed.MarginListener;
import unnamed.MarketDataListener;
import unnamed.OrderResult;
import unnamed.TradeDataCache;
import unnamed.TradeFacade;

/**
 * The client's own session (ConfigManager, TradeConnection2, DataInitializer, TradeFacade) against
 * CSTS and the trade stand-in, in one JVM.
 */
public class TradeStandInTest
{
	/**
	 * Account that the demo login loads; initialLoadFillsTheClientsState checks that it is present
	 * after loadConfig.
	 */
	private static final long ACCOUNT = 100001;
	/**
	 * Each call the recorder receives, as {method name, first argument}; copy-on-write so event()
	 * can iterate while client threads add. It is never cleared, so event() searches every call so
	 * far, and the predicates pick by order id, guid or account to find this test's call.
	 */
	private static final List<Object[]> events = new CopyOnWriteArrayList<Object[]>();
	/**
	 * user.dir as it was before start(), restored by stop().
	 */
	private static String userDir;
	private static TradeFixture fixture;

	@BeforeClass
	public static void start() throws Exception
	{
		fixture = TradeFixture.get();
		// the client keeps its cached type tree and configs under user.dir/runtime
		userDir = System.getProperty("user.dir");
		// Sends the client's runtime cache into the fixture's temporary folder rather than the
		// working directory.
		System.setProperty("user.dir", fixture.folder.getAbsolutePath());
		// One proxy implements both listener interfaces, so a single recorder gets market-data and
		// margin callbacks; each call is recorded and answered with null.
		Object recorder = Proxy.newProxyInstance(TradeStandInTest.class.getClassLoader(),
				new Class[] { MarketDataListener.class, MarginListener.class },
				(proxy, method, args) -> {
					// A call without arguments is stored with a null argument; otherwise only the
					// first argument is kept, which is what event() matches on.
					events.add(new Object[] { method.getName(), args == null ? null : args[0] });
					return null;
				});
		ListenerRegistry3.setTradeListener((MarketDataListener) recorder);
		ListenerRegistry3.setMarginListener((MarginListener) recorder);
	}

	@AfterClass
	public static void stop()
	{
		// Logs the client out so a later class in the same JVM does not inherit this session.
		ConfigManager.getInstance().reset();
		System.setProperty("user.dir", userDir);
	}

	/**
	 * Reuses a live demo session; after the margin test, which logs in as another user, the aeid
	 * check forces a fresh demo login.
	 */
	private static void login() throws Exception
	{
		if (!ConfigManager.getInstance().isConnected() || !"demo".equals(ConfigManager.getAeid()))
		{
			ConfigManager.getInstance().reset();
			// a client process logs in one user; the accounts of the one before are dropped
			AccountRegistry.getInstance().clearAccounts();
			// Login returns 0 on success (-2 for a wrong password, as other tests show);
			// loadConfig then runs the initial load that fills the registries.
			assertEquals(0, ConfigManager.getInstance().login(true, "demo", "demo1234"));
			assertTrue(ConfigManager.getInstance().loadConfig(Locale.US, new String[0]));
		}
	}

	/**
	 * Polls every 20 ms, for up to 10 s, for the first recorded call with this method name whose
	 * argument passes match, and returns that argument; waitFor throws AssertionError on timeout.
	 * found is a one-element array because the lambda cannot assign a local.
	 */
	private static Object event(String name, java.util.function.Predicate<Object> match) throws Exception
	{
		Object[] found = new Object[1];
		TradeFixture.waitFor(() -> {
			for (Object[] e : events)
			{
				if (e[0].equals(name) && match.test(e[1]))
				{
					found[0] = e[1];
					return true;
				}
			}
			return false;
		}, 10000);
		return found[0];
	}

	@Test
	public void loginChecksThePassword() throws Exception
	{
		// Resets even a live session so the password is really checked by the server; the refused
		// try must not spoil the good login after it.
		ConfigManager.getInstance().reset();
		AccountRegistry.getInstance().clearAccounts();
		assertEquals(-2, ConfigManager.getInstance().login(true, "demo", "wrong"));
		assertEquals(0, ConfigManager.getInstance().login(true, "demo", "demo1234"));
		assertTrue(ConfigManager.getInstance().loadConfig(Locale.US, new String[0]));
	}

	@Test
	public void initialLoadFillsTheClientsState() throws Exception
	{
		login();
		AccountStore account = AccountRegistry.getInstance().getAccount(ACCOUNT);
		assertNotNull(account);
		assertEquals("USD", account.getStrategy().getBasicCurrency());
		assertEquals(10000, account.getMoneyAccount("USD").getBeginBalance(), 1e-9);
		assertNotNull(account.getMoneyAccount("JPY"));
		assertEquals(7, InstrumentRegistry.getInstance().getInstruments().length);
		assertNotNull(InstrumentRegistry.getInstance().findCashInstrument("JPY", "USD"));
		assertEquals(2, TradeDataCache.getInstTypeTrees().length);
		assertNotNull(AccountRegistry.getInstance().getGroup("DEMO"));
		assertTrue(TradeFacade.getInstance().checkAccountStatus(ACCOUNT));
	}

	@Test
	public void marketOrderOpensAndAPartialCloseBooksItsProfit() throws Exception
	{
		login();
		// With 5 digits tick() sets ask = bid + 2 × 10^-5, so the buy of 1 lot is priced at the
		// ask 1.10002.
		double ask = fixture.tick("EUR/USD", 1.10000, 5).getAsk();
		IP_TRADESERV5101 open = TradeFacade.getInstance().placeOrderIfd(ACCOUNT, "EUR/USD", true, 1, ask, 3, true,
				new long[0], 0, 0, false);
		ActionResult opened = TradeFacade.getInstance().submitOrder(open);
		assertEquals(0, opened.getStatus());
		// The opened ticket comes back as a string in the order history.
		long ticket = Long.parseLong(opened.getOrderHistory().getOpenedticket());
		TTrade4CFD trade = AccountRegistry.getInstance().getTrade(ticket);
		assertEquals(ask, trade.getOpenPrice(), 1e-9);
		// Trade P/L before the close, so the booked profit is read as a difference regardless of
		// earlier tests.
		double before = AccountRegistry.getInstance().getAccount(ACCOUNT).getMoneyAccount("USD").getTradePL();

		double bid = fixture.tick("EUR/USD", 1.10150, 5).getBid();
		// a price the client saw long ago is refused with the new price
		ActionResult moved = TradeFacade.getInstance().submitOrder(TradeFacade.getInstance().placeCloseOrder(ACCOUNT,
				"EUR/USD", false, 0.4, 1.09000, 3, ticket));
		// A close at 1.09000 while the bid is 1.10150 returns status 1, and the position keeps all
		// of its lot.
		assertEquals(1, moved.getStatus());
		assertEquals(1, AccountRegistry.getInstance().getTrade(ticket).getLots(), 1e-9);

		ActionResult closed = TradeFacade.getInstance().submitOrder(TradeFacade.getInstance().placeCloseOrder(ACCOUNT,
				"EUR/USD", false, 0.4, bid, 3, ticket));
		assertEquals(0, closed.getStatus());
		assertEquals(0.6, AccountRegistry.getInstance().getTrade(ticket).getLots(), 1e-9);
		// (1.10150 − 1.10002) × 0.4 × 100000 = 59.2 USD, with 100000 units per lot.
		double profit = (bid - ask) * 0.4 * 100000;
		assertEquals(profit, AccountRegistry.getInstance().getAccount(ACCOUNT).getMoneyAccount("USD").getTradePL() - before, 1e-6);
		// the closed positions frame lists the settled part
		boolean settled = false;
		for (Object cfd : TradeDataCache.getSettledCfds())
		{
			// |= keeps the flag true once the ticket is seen, whatever entries follow.
			settled |= ((jedi.v7.comm.datastruct.DB.TSettled4CFD) cfd).getTicket() == ticket;
		}
		assertTrue(settled);

		// The bulk close takes the remaining 0.6 lots, after which the client's books hold no
		// trade under the ticket.
		ActionResult rest = TradeFacade.getInstance().submitOrder(TradeFacade.getInstance().placeBulkCloseOrder(ACCOUNT,
				"EUR/USD", false, bid, 3, new long[] { ticket }));
		assertEquals(0, rest.getStatus());
		assertEquals(null, AccountRegistry.getInstance().getTrade(ticket));
	}

	@Test
	public void entryOrderIsFilledByATick() throws Exception
	{
		login();
		// Market at bid 1.27300 (ask 1.27302) before the buy stop at 1.27200 is placed, with a
		// take-profit limit of 1.27500 and a stop of 1.27000.
		fixture.tick("GBP/USD", 1.27300, 5);
		OrderResult placed = TradeFacade.getInstance().placeStopOrder(ACCOUNT, "GBP/USD", true, 0.5, 1.27200, 0, true,
				new long[0], null, 1.27500, 1.27000, false);
		assertEquals(0, placed.getStatus());
		long orderId = placed.getOrder().getOrderID();
		assertNotNull(AccountRegistry.getInstance().getOrder(orderId));

		// Ask becomes 1.27192, at or under the entry price of 1.27200, so the order fills at that
		// ask, which is the open price asserted below.
		fixture.tick("GBP/USD", 1.27190, 5);
		// The fill reaches the client asynchronously, so the test waits for onOrderTrade carrying
		// this order id.
		assertEquals(orderId, event("onOrderTrade", id -> ((Long) id).longValue() == orderId));
		assertEquals(null, AccountRegistry.getInstance().getOrder(orderId));
		TTrade4CFD opened = null;
		for (TTrade4CFD trade : AccountRegistry.getInstance().getTrades())
		{
			// The new position is recognised by instrument and size; if several match, the last
			// one wins.
			if (trade.getInstrument().equals("GBP/USD") && trade.getLots() == 0.5)
			{
				opened = trade;
			}
		}
		assertNotNull(opened);
		assertEquals(1.27192, opened.getOpenPrice(), 1e-9);
		// the IFD stop and limit now guard the new position
		TOrders4CFD guard = AccountRegistry.getInstance().getOrder(opened.getCorOrderID());
		assertEquals(1.27500, guard.getLimitPrice(), 1e-9);
		assertEquals(1.27000, guard.getCurrentStopPrice(), 1e-9);
	}

	@Test
	public void entryOrderPastItsExpiryIsDropped() throws Exception
	{
		login();
		fixture.tick("GBP/USD", 1.27300, 5);
		java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
		// Now truncated to whole seconds plus 2 s, for example 12345678 ms gives 12347000; the
		// format drops milliseconds, so the string names exactly this instant.
		long expiry = System.currentTimeMillis() / 1000 * 1000 + 2000;
		// The entry price 1.20000 lies far below the market, so no tick of this test can fill the
		// order before it expires.
		OrderResult placed = TradeFacade.getInstance().placeStopOrder(ACCOUNT, "GBP/USD", true, 0.5, 1.20000, 0, true,
				new long[0], format.format(new java.util.Date(expiry)), 0, 0, false);
		assertEquals(0, placed.getStatus());
		long orderId = placed.getOrder().getOrderID();
		TradeFixture.waitFor(() -> System.currentTimeMillis() > expiry, 5000);
		// A fresh tick after the expiry; the test then waits up to 10 s for the client's books to
		// lose the order.
		fixture.tick("GBP/USD", 1.27310, 5);
		TradeFixture.waitFor(() -> AccountRegistry.getInstance().getOrder(orderId) == null, 10000);
		// an expiry already past is refused
		assertEquals("ERR_ExpireTime", TradeFacade.getInstance().placeStopOrder(ACCOUNT, "GBP/USD", true, 0.5, 1.20000, 0,
				true, new long[0], format.format(new java.util.Date(expiry)), 0, 0, false).getErrorCode());
	}

	@Test
	public void hedgeCloseBooksTheGapOfTheOpenPricesOnce() throws Exception
	{
		login();
		// Buy 1 lot at ask 0.88002, then sell 0.6 lots at bid 0.88100, where the ask is 0.88102.
		double ask = fixture.tick("USD/CHF", 0.88000, 5).getAsk();
		ActionResult buy = TradeFacade.getInstance().submitOrder(TradeFacade.getInstance().placeOrderIfd(ACCOUNT, "USD/CHF",
				true, 1, ask, 3, true, new long[0], 0, 0, false));
		jedi.v7.quote.common.QuoteData quote = fixture.tick("USD/CHF", 0.88100, 5);
		ActionResult sell = TradeFacade.getInstance().submitOrder(TradeFacade.getInstance().placeOrderIfd(ACCOUNT, "USD/CHF",
				false, 0.6, quote.getBid(), 3, true, new long[0], 0, 0, false));
		long buyTicket = Long.parseLong(buy.getOrderHistory().getOpenedticket());
		long sellTicket = Long.parseLong(sell.getOrderHistory().getOpenedticket());
		double before = AccountRegistry.getInstance().getAccount(ACCOUNT).getMoneyAccount("USD").getTradePL();
		// Closing the buy against the sell offsets 0.6 lots: the sell is gone and the buy keeps
		// 0.4.
		assertEquals(0, TradeFacade.getInstance().closeTickets(ACCOUNT, "USD/CHF", new long[] { buyTicket },
				new long[] { sellTicket }).getStatus());
		assertEquals(0.4, AccountRegistry.getInstance().getTrade(buyTicket).getLots(), 1e-9);
		assertEquals(null, AccountRegistry.getInstance().getTrade(sellTicket));
		// 0.6 lots gained the gap in CHF, booked in USD at the USD/CHF ask
		double profit = (quote.getBid() - ask) * 60000 / quote.getAsk();
		assertEquals(profit, AccountRegistry.getInstance().getAccount(ACCOUNT).getMoneyAccount("USD").getTradePL() - before, 1e-6);
	}

	@Test
	public void priceWarningIsReached() throws Exception
	{
		login();
		fixture.tick("USD/JPY", 148.200, 3);
		PriceWarning added = TradeFacade.getInstance().addPriceWarning(ACCOUNT, "USD/JPY", 148.500, 1, 1);
		assertNotNull(added.getGuid());
		// 148.400 stays under the 148.500 level, so the warning is reached only at the 148.510
		// tick after it.
		fixture.tick("USD/JPY", 148.400, 3);
		fixture.tick("USD/JPY", 148.510, 3);
		PriceWarning reached = (PriceWarning) event("onPriceWarningReached",
				w -> ((PriceWarning) w).getGuid().equals(added.getGuid()));
		assertEquals(148.510, reached.getReachPrice(), 1e-9);
		// Reads the first warning the client holds; 1 marks it as reached.
		assertEquals(1, TradeFacade.getInstance().getPriceWarnings()[0].getIsPriceReach());
	}

	@Test
	public void marginIsCheckedOnOpenAndCalledThenLiquidatedOnTicks() throws Exception
	{
		long account = fixture.trade.getState().createAccount("margin", "margin1", "Margin Test", "DEMO", "USD", 1000);
		ConfigManager.getInstance().reset();
		AccountRegistry.getInstance().clearAccounts();
		assertEquals(0, ConfigManager.getInstance().login(true, "margin", "margin1"));
		assertTrue(ConfigManager.getInstance().loadConfig(Locale.US, new String[0]));
		double ask = fixture.tick("AUD/USD", 0.65000, 5).getAsk();
		// the DEMO group takes 0.5 % of a position's value as margin: 1000 USD carry 3 lots, not 4
		ActionResult refused = TradeFacade.getInstance().submitOrder(TradeFacade.getInstance().placeOrderIfd(account,
				"AUD/USD", true, 4, ask, 3, true, new long[0], 0, 0, false));
		assertEquals("ERR_MarginNotEnough", refused.getErrorCode());
		// 4 lots at 0.65002 are worth 260008 USD, needing 1300 of margin; 3 lots are worth 195006
		// USD and need 975, which fits within 1000.
		ActionResult opened = TradeFacade.getInstance().submitOrder(TradeFacade.getInstance().placeOrderIfd(account,
				"AUD/USD", true, 3, ask, 3, true, new long[0], 0, 0, false));
		assertEquals(0, opened.getStatus());
		// margin call 1 at 0.25 % (about 488 USD): a loss of 20 pips (600 USD) leaves about 400
		fixture.tick("AUD/USD", 0.64980, 5);
		// The loss is (0.65002 − 0.64800) × 300000 = 606 USD, leaving about 394 against the call
		// level of 487.5.
		fixture.tick("AUD/USD", 0.64800, 5);
		assertNotNull(event("onMarginCall", call -> true));
		// A margin call only warns: the position stays open.
		assertEquals(1, AccountRegistry.getInstance().getTrades().length);
		// liquidation at 0.125 % (about 240 USD): a loss of 28 pips leaves about 160
		fixture.tick("AUD/USD", 0.64720, 5);
		// The loss is (0.65002 − 0.64720) × 300000 = 846 USD, leaving about 154, under 243.76, so
		// the account is liquidated.
		assertEquals(account, event("onLiquidation", id -> ((Long) id).longValue() == account));
		assertEquals(0, AccountRegistry.getInstance().getTrades().length);
		assertEquals(TradeState.CLOSE_BY_LIQUIDATION, fixture.trade.getState().getClosedPositions(account)[0].getReason());
		// Drops the margin user's session; the next login() sees another aeid and logs demo in
		// again.
		ConfigManager.getInstance().reset();
	}

	@Test
	public void passwordChanges() throws Exception
	{
		login();
		// A wrong old password is refused with -2 and leaves the password as it was.
		assertEquals(-2, TradeFacade.getInstance().changePassword("wrong", "secret99"));
		assertEquals(0, TradeFacade.getInstance().changePassword("demo1234", "secret99"));
		ConfigManager.getInstance().reset();
		assertEquals(-2, ConfigManager.getInstance().login(true, "demo", "demo1234"));
		assertEquals(0, ConfigManager.getInstance().login(true, "demo", "secret99"));
		// The old password is set back so login() and later tests still work with demo1234.
		assertEquals(0, TradeFacade.getInstance().changePassword("secret99", "demo1234"));
		assertTrue(ConfigManager.getInstance().loadConfig(Locale.US, new String[0]));
	}
}
