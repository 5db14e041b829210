package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import allone.CADTS.comm.ErrorCodes;
import allone.CADTS.proxy.exception.CADTSException;
import standin.cadts.CadtsBus;

/**
 * The project's CADTS client stack (QuoteHandler, MarketClient, CadtsClient, BroadcastDataManager,
 * ProxyConnection) on a CADTS bus of the stand-in, on free ports.
 */
public class CadtsRelayTest
{
	private CadtsBus bus;
	/**
	 * Each Proxy created by the running test, disconnected by stopBus.
	 */
	private final List<Proxy> proxies = new ArrayList<Proxy>();

	/** A proxy as CSTS, DSTS and QG join a bus: answers requests with its name, queues pushes. */
	private class Proxy extends QuoteHandler
	{
		final String name;
		final BlockingQueue<Object[]> pushes = new LinkedBlockingQueue<Object[]>();

		Proxy(String name)
		{
			this.name = name;
			proxies.add(this);
			// Joins in the constructor, so a Proxy can take requests as soon as it exists.
			connect("127.0.0.1", bus.getCmdPort(), bus.getDataPort(), bus.getName(), name);
		}

		@Override
		public Object resolve(String fromServ, String functionName, String dataName, Object value)
		{
			// The answer names the proxy, the value and the sender the bus reports, so a test can
			// tell which proxy answered whom.
			return name + " answers " + value + " from " + fromServ;
		}

		@Override
		public void onPush(String fromService, String functionName, String dataName, Object value)
		{
			// Keeps the sender, function and value; the data name is dropped.
			pushes.add(new Object[] { fromService, functionName, value });
		}
	}

	@Before
	public void startBus() throws Exception
	{
		// Ports 0 let free ones be chosen; the proxies read them back through getCmdPort and
		// getDataPort.
		bus = new CadtsBus("CSTS01", "127.0.0.1", 0, 0);
		bus.start();
	}

	@After
	public void stopBus()
	{
		for (Proxy proxy : proxies)
		{
			proxy.disconnect();
		}
		bus.stop();
	}

	@Test
	public void requestsReachServicesAndProxiesByName()
	{
		// A packet of "refused" makes the handler throw OTHER, which the caller receives with the
		// same code.
		bus.register("MTP4-TRADESERVER", (request, packet) -> {
			if ("refused".equals(packet))
			{
				CADTSException refused = new CADTSException();
				refused.setErrCode(ErrorCodes.OTHER);
				throw refused;
			}
			return "served " + packet + " for " + request.getFromServ();
		});
		Proxy csts = new Proxy("CSTS01");
		new Proxy("QT01-DEALERSERVER");

		assertEquals("served login for CSTS01", csts.dispatchRequest("MTP4-TRADESERVER", "FUN-MTP4-TRADE", "DATA-MTP4-DATA", "login"));
		assertEquals("QT01-DEALERSERVER answers quote from CSTS01",
				csts.dispatchRequest("QT01-DEALERSERVER", "FUN-QT01-TRADE", "DATA-QT01-DATA", "quote"));
		// The bus itself sends, as SERV_MTP4_CTRL, to the proxy named CSTS01, waiting up to 5000
		// ms.
		assertEquals("CSTS01 answers kick from SERV_MTP4_CTRL",
				bus.request("SERV_MTP4_CTRL", "CSTS01", "FUN-MTP4-TRADE", "DATA-MTP4-DATA", "kick", 5000));
		assertErrorCode(ErrorCodes.OTHER, csts, "MTP4-TRADESERVER", "refused");
		// A service name that nothing has registered gives SERVICE_NOT_FOUND.
		assertErrorCode(ErrorCodes.SERVICE_NOT_FOUND, csts, "SERV_MTP4_NOSUCH", "login");
		assertTrue(csts.queryDelay(5000) >= 0);
	}

	/**
	 * Fails if the request returns normally; otherwise the CADTSException must carry the expected
	 * code.
	 */
	private static void assertErrorCode(String code, Proxy proxy, String toServ, Object packet)
	{
		try
		{
			proxy.dispatchRequest(toServ, "FUN-MTP4-TRADE", "DATA-MTP4-DATA", packet);
			fail("no error from " + toServ);
		}
		catch (CADTSException e)
		{
			assertEquals(code, e.getErrCode());
		}
	}

	@Test
	public void broadcastsReachTheNamedProxiesOnly() throws Exception
	{
		Proxy csts = new Proxy("CSTS01");
		Proxy other = new Proxy("CSTS02");

		bus.broadcast("MTP4-QG", new String[] { "CSTS01" }, "FUN-MTP4-QUOTE", "DATA-MTP4-DATA", "EUR/USD 1.1");
		// CSTS02 pushes to both names, its own included.
		other.dispatchPush(new String[] { "CSTS02", "CSTS01" }, "FUN-MTP4-INFO", "DATA-MTP4-DATA", "notice");

		// The quote was sent first, so CSTS01 is expected to receive it ahead of the notice.
		Object[] quote = csts.pushes.poll(5, TimeUnit.SECONDS);
		assertEquals("MTP4-QG FUN-MTP4-QUOTE EUR/USD 1.1", quote[0] + " " + quote[1] + " " + quote[2]);
		Object[] info = csts.pushes.poll(5, TimeUnit.SECONDS);
		assertEquals("CSTS02 FUN-MTP4-INFO notice", info[0] + " " + info[1] + " " + info[2]);
		// the quote went to CSTS01 alone: the sender's own notice is the first thing CSTS02 gets
		Object[] own = other.pushes.poll(5, TimeUnit.SECONDS);
		assertEquals("notice", own[2]);
	}

	@Test
	public void joinChecksNamesAndARejoiningProxyReplacesItsLink()
	{
		CadtsClient wrongBus = new CadtsClient("OTHER-BUS", "CSTS09");
		wrongBus.host = "127.0.0.1";
		wrongBus.port = bus.getCmdPort();
		// A client that gives a bus name other than this bus's name gets 2 from the command link's
		// start.
		assertEquals(2, new CmdOperator(wrongBus).start());
		CadtsClient rightBus = new CadtsClient(bus.getName(), "CSTS09");
		rightBus.host = "127.0.0.1";
		rightBus.port = bus.getCmdPort();
		// A data link with the right bus name also gets 2 here.
		assertEquals(2, new DataOperator(rightBus).start());

		// a link whose proxy is gone but whose socket the bus still holds
		CadtsClient gone = new CadtsClient(bus.getName(), "QT01-DEALERSERVER");
		gone.host = "127.0.0.1";
		gone.port = bus.getCmdPort();
		gone.stopped = true;
		CmdOperator staleLink = new CmdOperator(gone);
		try
		{
			// 0 means the bus accepted a command link under QT01-DEALERSERVER; the real proxy
			// joining under that name afterwards must take it over.
			assertEquals(0, staleLink.start());
			Proxy csts = new Proxy("CSTS01");
			new Proxy("QT01-DEALERSERVER");
			// Caps the wait of the request below at 5 s.
			csts.getSession().setTimeout(5000);
			assertEquals("QT01-DEALERSERVER answers quote from CSTS01",
					csts.dispatchRequest("QT01-DEALERSERVER", "FUN-QT01-TRADE", "DATA-QT01-DATA", "quote"));
		}
		finally
		{
			// Closes the stale link even if an assertion failed.
			staleLink.stop();
		}
	}
}
