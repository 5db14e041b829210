package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.lang.reflect.Proxy;

import org.junit.BeforeClass;
import org.junit.Test;

import jedi.v7.comm.datastruct.DB.AccountStrategy;
import jedi.v7.comm.datastruct.DB.GroupConfig;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.MoneyAccount;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.trade.comm.infor.Info_TRADESERV1011;
import jedi.v7.trade.comm.infor.Info_TRADESERV1012;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

/**
 * The client's books of an account (AccountRegistry) as the trade server's pushes and loads fill
 * them: a push that leaves out a part keeps that part, trades of an account whose group is not
 * loaded yet are all kept until the group comes, and an order push whose removal names an order
 * not held still stores its order. Clearing the trades brings the position totals to zero.
 */
public class AccountBooksUpdateTest
{
	@BeforeClass
	public static void quietFrames()
	{
		// in place of the main window's frames, which the handlers tell of each change
		ListenerRegistry3.setTradeListener((MarketDataListener) Proxy.newProxyInstance(
				MarketDataListener.class.getClassLoader(), new Class[] { MarketDataListener.class },
				(proxy, method, args) -> null));
		ListenerRegistry3.setMarginListener((MarginListener) Proxy.newProxyInstance(
				MarginListener.class.getClassLoader(), new Class[] { MarginListener.class },
				(proxy, method, args) -> null));
	}

	@Test
	public void accountPushWithoutTradesKeepsTheOpenTrades()
	{
		AccountRegistry books = AccountRegistry.getInstance();
		books.putGroup(group("G1"));
		books.putStrategy(strategy(500001, "G1"));
		books.putTrades(new TTrade4CFD[] { trade(7001, 500001) });

		// only the money accounts changed
		MoneyAccount money = new MoneyAccount();
		money.setAccount(500001);
		Info_TRADESERV1011 info = new Info_TRADESERV1011();
		info.setAccountID(500001);
		info.setMoneyAccountVec(new MoneyAccount[] { money });
		ConfigManager.getInstance().onInfor(info);

		assertNotNull(books.getTrade(7001L));
		assertEquals(1, books.getGroup("G1").getTrades().getTradesByAccount(500001L).size());
	}

	@Test
	public void tradesBeforeTheirGroupAreAllKept()
	{
		AccountRegistry books = AccountRegistry.getInstance();
		books.putStrategy(strategy(500002, "G2"));
		books.putTrades(new TTrade4CFD[] { trade(7101, 500002), trade(7102, 500002) });

		assertNotNull(books.getTrade(7101L));
		assertNotNull(books.getTrade(7102L));
		books.putGroup(group("G2"));
		assertEquals(2, books.getGroup("G2").getTrades().getTradesByAccount(500002L).size());
	}

	@Test
	public void orderPushRemovingAnOrderNotHeldStoresTheNewOrder()
	{
		AccountRegistry books = AccountRegistry.getInstance();
		books.putGroup(group("G3"));
		books.putStrategy(strategy(500003, "G3"));

		// the order to remove is not in the books (already gone)
		TOrders4CFD order = new TOrders4CFD();
		order.setOrderID(8002);
		order.setAccount(500003);
		order.setInstrument("EUR/USD");
		Info_TRADESERV1012 info = new Info_TRADESERV1012();
		info.setAccountID(500003);
		info.setToRemoveOrderID(8001);
		info.setOrder4CFD(order);
		ConfigManager.getInstance().onInfor(info);

		assertNotNull(books.getOrder(8002L));
	}

	@Test
	public void clearedTradesLeaveNoPositionTotals()
	{
		Instrument instrument = new Instrument();
		instrument.setInstrument("EUR/USD");
		instrument.setAmountPerLot(100000);
		InstrumentRegistry.getInstance().loadInstruments(new Instrument[] { instrument });
		AccountRegistry books = AccountRegistry.getInstance();
		books.putGroup(group("G4"));
		books.putStrategy(strategy(500004, "G4"));
		TTrade4CFD buy = trade(7201, 500004);
		buy.setBuySell(1);
		buy.setLots(2);
		books.putTrades(new TTrade4CFD[] { buy });
		TradeIndex trades = books.getGroup("G4").getTrades();
		trades.refreshSummaries();
		assertEquals(200000, trades.getPositionSummary("EUR/USD").getBuyAmmount(), 0);

		// the reload finds the position closed
		books.clearTrades();
		trades.refreshSummaries();

		assertEquals(0, trades.getPositionSummary("EUR/USD").getBuyAmmount(), 0);
	}

	private static GroupConfig group(String name)
	{
		GroupConfig config = new GroupConfig();
		config.setGroupName(name);
		return config;
	}

	private static AccountStrategy strategy(long account, String groupName)
	{
		AccountStrategy strategy = new AccountStrategy();
		strategy.setAccount(account);
		strategy.setAeid("u" + account);
		strategy.setGroupName(groupName);
		return strategy;
	}

	private static TTrade4CFD trade(long ticket, long account)
	{
		TTrade4CFD trade = new TTrade4CFD();
		trade.setTicket(ticket);
		trade.setAccount(account);
		trade.setInstrument("EUR/USD");
		return trade;
	}
}
