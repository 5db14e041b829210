package standin.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import allone.crypto.SignatureCrypto;
import allone.station.bank.util.format.WithdrawableFunds;
import allone.ex01.client.frame.login.LoginHttpClient;
import allone.ex01.client.frame.login.LoginResult2;
import jedi.v7.bankserver.comm.ipop.client.IP_BankServ2011;
import jedi.v7.bankserver.comm.ipop.client.IP_BankServ2012;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.ForexDeliveryOrder;
import jedi.v7.comm.datastruct.DB.ForexDeliveryOrderHis;
import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.report.server.struct.ClosedPositionsDetails;
import jedi.v7.report.server.struct.OpenPositionsDetails;
import standin.trade.TradeFixture;
import unnamed.AccountContext;
import unnamed.AccountRegistry;
import unnamed.ActionResult;
import unnamed.AppState2;
import unnamed.BankService2;
import unnamed.BaseResult;
import unnamed.ConfigManager;
import unnamed.DataEventBus;
import unnamed.DataListener;
import unnamed.DepositResult;
import unnamed.ListQueryResult;
import unnamed.ListenerRegistry3;
import unnamed.MarginListener;
import unnamed.MarketDataListener;
import unnamed.SubscriptionState;
import unnamed.TradeConfigCache;
import unnamed.TradeConnection2;
import unnamed.TradeFacade;

/**
 * The report, bank, delivery and registration services reached as the client reaches them: its own
 * session and facades through CSTS to the stand-in, and its own HTTP client to the registration
 * service, in one JVM on free ports. Login WBL (account 123457) is signed up with bank account
 * 6200000000000002 (password 123456) in run/standin/bank.xml.
 */
public class ServicesStandInTest
{
	/**
	 * The account that logins WBL and demo_dealer work on in these tests.
	 */
	private static final long ACCOUNT = 123457;
	private static TradeFixture fixture;
	private static ServicesStandIn services;
	/**
	 * The user.dir value before start, restored by stop.
	 */
	private static String userDir;

	@BeforeClass
	public static void start() throws Exception
	{
		fixture = TradeFixture.get();
		services = ServicesStandIn.getInstance();
		if (services == null)
		{
			Properties settings = new Properties();
			settings.setProperty("standin.dir", new java.io.File("run/standin").getAbsolutePath());
			settings.setProperty("services.registration.port", "0");
			services = ServicesStandIn.start(settings, fixture.bus);
		}
		userDir = System.getProperty("user.dir");
		// Set after the fixture is obtained, so the fixture's folder is known.
		System.setProperty("user.dir", fixture.folder.getAbsolutePath());
		// Installed only when none is set, so listeners already set in the JVM are kept. The proxy
		// returns null for every call.
		if (ListenerRegistry3.getTradeListener() == null)
		{
			// the client's windows listen to its session; here nothing does
			Object none = Proxy.newProxyInstance(ServicesStandInTest.class.getClassLoader(),
					new Class[] { MarketDataListener.class, MarginListener.class }, (proxy, method, args) -> null);
			ListenerRegistry3.setTradeListener((MarketDataListener) none);
			ListenerRegistry3.setMarginListener((MarginListener) none);
		}
	}

	@AfterClass
	public static void stop()
	{
		// Ends the session before the logins are forgotten.
		ConfigManager.getInstance().reset();
		forgetLoginsBut(null);
		System.setProperty("user.dir", userDir);
	}

	/**
	 * The client's account registry outlives a session; a session of another login in this JVM
	 * must not find the accounts of the last one there.
	 */
	private static void forgetLoginsBut(String aeid)
	{
		// With a null aeid no store matches, so every login is removed.
		for (AccountStore store : AccountRegistry.getInstance().getAccounts())
		{
			if (!store.getAeid().equals(aeid))
			{
				AccountRegistry.getInstance().removeLoginWithAccounts(store.getAeid());
			}
		}
	}

	private static void login(String aeid, String password) throws Exception
	{
		// A connected session of the same login is reused, so the tests do not log in again each
		// time. Otherwise the session is reset and other logins are dropped first, so the new
		// session starts without their accounts. Login must return 0 and the config load must
		// succeed.
		if (!ConfigManager.getInstance().isConnected() || !aeid.equals(ConfigManager.getAeid()))
		{
			ConfigManager.getInstance().reset();
			forgetLoginsBut(aeid);
			assertEquals(0, ConfigManager.getInstance().login(true, aeid, password));
			assertTrue(ConfigManager.getInstance().loadConfig(Locale.US, new String[0]));
		}
	}

	private static long openEurUsd(double lots) throws Exception
	{
		// The order is placed at the tick's ask. The profit checks below take 1.10002 as the fill
		// price.
		double ask = fixture.tick("EUR/USD", 1.10000, 5).getAsk();
		ActionResult opened = TradeFacade.getInstance().submitOrder(TradeFacade.getInstance().placeOrderIfd(ACCOUNT,
				"EUR/USD", true, lots, ask, 3, true, new long[0], 0, 0, false));
		assertEquals(0, opened.getStatus());
		// Status 0 means the order was accepted. The opened ticket comes back as text and is
		// parsed to a number.
		return Long.parseLong(opened.getOrderHistory().getOpenedticket());
	}

	@Test
	public void reportOfTheLoginsAccountHoldsItsClosedTrade() throws Exception
	{
		login("WBL", "wbl12345");
		long ticket = openEurUsd(0.3);
		long kept = openEurUsd(0.1);
		// A second tick gives the closing price, and only the first ticket is closed at its bid.
		double bid = fixture.tick("EUR/USD", 1.10100, 5).getBid();
		assertEquals(0, TradeFacade.getInstance().submitOrder(TradeFacade.getInstance().placeBulkCloseOrder(ACCOUNT,
				"EUR/USD", false, bid, 3, new long[] { ticket })).getStatus());

		String day = TradeConfigCache.getInstance().getSystemConfig().getTradeDay();
		// The report covers the current trade day only. In its lists, type 3 holds closed
		// positions and type 4 open ones.
		SubscriptionState report = TradeFacade.getInstance().getTradeReport(day, day, ACCOUNT, new int[0]);
		assertTrue(report.isLoggedIn());
		ClosedPositionsDetails closed = null;
		// The test searches by ticket because other closed trades of the same day may also be
		// listed.
		for (Object row : (List<?>) report.getListsByType().get(3))
		{
			if (((ClosedPositionsDetails) row).getTicketForAudit() == ticket)
			{
				closed = (ClosedPositionsDetails) row;
			}
		}
		assertNotNull(closed);
		assertEquals(0.3, closed.getLots(), 1e-9);
		assertEquals(bid, closed.getClosePrice(), 1e-9);
		// For example, a bid of 1.10100 gives 0.00098 × 0.3 × 100000 = 29.4.
		assertEquals((bid - 1.10002) * 0.3 * 100000, closed.getProfitLoss(), 1e-6);
		// Reading index 0 assumes kept is the only open position of the account at this point.
		OpenPositionsDetails open = (OpenPositionsDetails) ((List<?>) report.getListsByType().get(4)).get(0);
		assertEquals(String.valueOf(kept), open.getTicket());
		assertEquals((bid - 1.10002) * 0.1 * 100000, open.getFloatPL(), 1e-6);
		// Closing kept leaves no open EUR/USD position in the shared session for later tests.
		assertEquals(0, TradeFacade.getInstance().submitOrder(TradeFacade.getInstance().placeBulkCloseOrder(ACCOUNT,
				"EUR/USD", false, bid, 3, new long[] { kept })).getStatus());
		// CSTS lets a login see only its own accounts' reports
		assertFalse(TradeFacade.getInstance().getTradeReport(day, day, 100001, new int[0]).isLoggedIn());
		// Account 100001 is not one of WBL's accounts.
		assertFalse(TradeFacade.getInstance().getFundCapitalReport(100001).isReady());
	}

	@Test
	public void depositRaisesTheBalanceAndAWithdrawalAboveItIsRefused() throws Exception
	{
		login("WBL", "wbl12345");
		List<Object> told = new CopyOnWriteArrayList<Object>();
		// Collects the data of each deposit and withdrawal completion event sent to the station.
		DataListener station = event -> told.add(event.getData());
		DataEventBus.getInstance().addListener(station, "NAME_ON_DW_COMPLETE");
		// The balance is read after login and before the deposit, so the later checks hold
		// whatever earlier tests left.
		double before = BankService2.getInstance().queryAccountBalance(ACCOUNT).getBalance();
		DepositResult deposit = BankService2.getInstance().requestDeposit(1, "DEMOBANK", "WBL", "123456", ACCOUNT, 700,
				"test", null);
		assertTrue(deposit.getErrMessage(), deposit.isSucceed());
		// Waits up to ten seconds for the event, then removes the listener so later tests do not
		// feed this list.
		TradeFixture.waitFor(() -> !told.isEmpty(), 10000);
		DataEventBus.getInstance().removeListener(station, "NAME_ON_DW_COMPLETE");
		assertTrue(String.valueOf(told.get(0)).startsWith("Deposit"));
		assertEquals(before + 700, BankService2.getInstance().queryAccountBalance(ACCOUNT).getBalance(), 1e-6);
		// The client's cached USD money account is updated after the reply, so the test waits for
		// it rather than reading it once.
		TradeFixture.waitFor(() -> AccountRegistry.getInstance().getAccount(ACCOUNT).getMoneyAccount("USD")
				.getDeposit() >= 700, 10000);

		// The bank password is 123456, so 111111 is refused with the password error.
		BaseResult wrongPassword = BankService2.getInstance().requestDeposit(1, "DEMOBANK", "WBL", "111111", ACCOUNT,
				700, "test", null);
		assertFalse(wrongPassword.isSucceed());
		assertEquals(BankBook.ERR_PASSWORD, wrongPassword.getErrCode());

		double balance = before + 700;
		// One more than the whole balance; BankService2 refuses it before it reaches the bank
		// server.
		BaseResult tooMuch = BankService2.getInstance().withdraw(1, "DEMOBANK", "WBL", "123456", ACCOUNT, balance + 1,
				"test", null);
		assertFalse(tooMuch.isSucceed());
		// the bank server refuses it too when a client skips the balance check
		IP_BankServ2012 ip = new IP_BankServ2012();
		ip.setBankID("DEMOBANK");
		ip.setAeid("WBL");
		ip.setPassword(SignatureCrypto.encrypt("123456", "WBL"));
		ip.setAccount(ACCOUNT);
		ip.setAmount(balance + 1);
		OPFather refused = TradeConnection2.getInstance().send(ip);
		assertFalse(refused.isSucceed());
		assertEquals(BankBook.ERR_MONEY, refused.getErrCode());
		// Both refused withdrawals leave the balance where the deposit put it.
		assertEquals(balance, BankService2.getInstance().queryAccountBalance(ACCOUNT).getBalance(), 1e-6);

		assertTrue(BankService2.getInstance().withdraw(1, "DEMOBANK", "WBL", "123456", ACCOUNT, 200, "test", null)
				.isSucceed());
		assertEquals(balance - 200, BankService2.getInstance().queryAccountBalance(ACCOUNT).getBalance(), 1e-6);
		// The two orders are the 700 deposit and the 200 withdrawal; the refused requests add
		// none.
		assertEquals(2, BankService2.getInstance().getBankOrders(ACCOUNT).getOrders().length);
		// another login's account is not moved by this login's bank account
		IP_BankServ2011 other = new IP_BankServ2011();
		other.setBankID("DEMOBANK");
		other.setAeid("WBL");
		other.setPassword(SignatureCrypto.encrypt("123456", "WBL"));
		other.setAccount(100001);
		other.setAmount(10);
		// The request names account 100001 under WBL's bank details.
		assertFalse(TradeConnection2.getInstance().send(other).isSucceed());
	}

	@Test
	public void bankClientsLoginHoldsTheAccountItsWindowWorksOn() throws Exception
	{
		// unnamed.LoginLauncher logs in as demo_dealer; its bank window (DefaultClientConfig) works on 123457
		login("demo_dealer", "<password>");
		// The constructor is reached by reflection, so it need not be public.
		java.lang.reflect.Constructor<?> config = Class.forName("unnamed.DefaultClientConfig").getDeclaredConstructor();
		config.setAccessible(true);
		// The static store is set before the withdrawable amount is read.
		AppState2.accountStore = ((AccountContext) config.newInstance()).getAccountStore();
		assertEquals(ACCOUNT, AppState2.accountStore.getAccountID());
		assertTrue(WithdrawableFunds.getWithdrawableAmount() > 0);
	}

	@Test
	public void spotDeliveryRequestIsListed() throws Exception
	{
		login("WBL", "wbl12345");
		// One minute before the request, so the history query below covers it.
		Date from = new Date(System.currentTimeMillis() - 60000);
		long ticket = openEurUsd(0.2);
		// Turns the open ticket into a delivery request; the test then waits up to ten seconds for
		// the position to leave the registry.
		ActionResult requested = TradeFacade.getInstance().updatePersonInfo(ACCOUNT, ticket, "555-0100", "1 Main Street",
				"at noon");
		assertEquals(0, requested.getReturnCode());
		TradeFixture.waitFor(() -> AccountRegistry.getInstance().getTrade(ticket) == null, 10000);

		ListQueryResult waiting = TradeFacade.getInstance().getOrders(ACCOUNT);
		assertTrue(waiting.isSucceeded());
		ForexDeliveryOrder order = null;
		for (Object o : waiting.getItems())
		{
			if (((ForexDeliveryOrder) o).getTicket() == ticket)
			{
				order = (ForexDeliveryOrder) o;
			}
		}
		assertNotNull(order);
		assertEquals("EUR", order.getBuyCcy());
		// 0.2 lots × 100000 = 20000 EUR bought, paid in USD.
		assertEquals(20000, order.getBuyAmount(), 1e-6);
		assertEquals("USD", order.getSellCcy());
		assertEquals("at noon", order.getUserComment());
		ListQueryResult history = TradeFacade.getInstance().getOrderHistory(ACCOUNT, from, new Date());
		// The newest history entry is the request just made.
		assertEquals(ticket, ((ForexDeliveryOrderHis) history.getItems().getLast()).getTicket());
		// a ticket that is no open position of the account is refused
		assertFalse(TradeFacade.getInstance().updatePersonInfo(ACCOUNT, ticket, "555-0100", "1 Main Street", "")
				.getReturnCode() == 0);
	}

	@Test
	public void registrationNeedsTheRightCodeAndGivesAnAccountThatLogsIn() throws Exception
	{
		String url = "http://127.0.0.1:" + services.getRegistrationPort() + "/reg";
		assertTrue(LoginHttpClient.checkAeid(url, "D-carol").isSucceed());
		// "demo" is already taken, while "D-carol" is free.
		assertFalse(LoginHttpClient.checkAeid(url, "demo").isSucceed());
		Map<String, String> form = new HashMap<String, String>();
		form.put("Key_Aeid", "D-carol");
		form.put("Key_Password", "carol123");
		form.put("Key_RealName", "Carol Demo");
		form.put("Key_group", "DEMO");

		assertNotNull(LoginHttpClient.loadValidCode(url));
		String code = services.registration.validCodes.values().iterator().next();
		form.put("Key_ValidCode", code.equals("1000") ? "1001" : "1000");
		// Each call gets a copy, so form keeps only what the test put in it.
		LoginResult2 wrong = LoginHttpClient.registerUser(url, new HashMap<String, String>(form));
		assertFalse(wrong.isSucceed());
		assertEquals("ValidCodeNotMatch", wrong.getErrorCode());
		// The refused registration creates no login.
		assertNull(fixture.trade.getState().getLogin("D-carol"));

		assertNotNull(LoginHttpClient.loadValidCode(url));
		form.put("Key_ValidCode", services.registration.validCodes.values().iterator().next());
		LoginResult2 right = LoginHttpClient.registerUser(url, new HashMap<String, String>(form));
		assertTrue(right.isSucceed());
		assertEquals("D-carol", right.getAttribute("aeid"));
		// The reply carries the new login's name, password and account, and the login succeeds
		// with them.
		login(right.getAttribute("aeid"), right.getAttribute("pwd"));
		long account = Long.parseLong(right.getAttribute("account"));
		// A new account starts with a USD balance of 10000.
		assertEquals(10000, AccountRegistry.getInstance().getAccount(account).getMoneyAccount("USD").getBeginBalance(),
				1e-9);
	}
}
