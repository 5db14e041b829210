/*
 * Starts everything once in startDealerSide: the fixture, then DSTS in Jetty from a copied folder
 * with its ports rewritten, a wait until it links to the dealer bus as QT01-DSTS, then CQTS in
 * Jetty the same way, and finally a dealer address book that DealerSession loads. All tests share
 * one DealerSession; login() returns early once logged in, so tests can run in any order. QG's
 * role registry, operation logs and quote notices arrive asynchronously, so those checks poll
 * against 10-second deadlines. stopDealerSide disconnects, clears the trade listener and stops
 * both servers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.eclipse.jetty.server.Server;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import allone.quote.terminal.doc.QuoteDocManager;
import allone.quote.terminal.v01.comm.DB.QT_DealerOperateLog;
import allone.quote.terminal.v01.comm.DB.QT_DealerRole;
import allone.quote.terminal.v01.comm.DB.QT_Instrument;

import jedi.v7.quote.common.QuoteData;

/**
 * The dealer API as a dealer station runs it: DealerSession, DealerService, InstrumentService and
 * DealerQuoteService through DSTS (in Jetty, from a copy of run/DSTS), the dealer bus (CADTS relay)
 * and QG (QgTestFixture, on MariaDB) to QG's handlers, logged in as the demo dealer of the schema's
 * seed rows; the dealer console's start sequence also takes quotes from CQTS (in Jetty, from a copy
 * of run/CQTS, on the fixture's QS).
 */
public class DealerApiTest
{
	private static Server dsts;

	private static Server cqts;

	@BeforeClass
	public static void startDealerSide() throws Exception
	{
		QgTestFixture.start();
		// Working on a copy leaves the shipped run/DSTS folder unchanged while its config is
		// edited below.
		Path folder = QgTestFixture.copy(new java.io.File("run/DSTS").toPath(), QgTestFixture.dir().resolve("DSTS"));
		Path config = folder.resolve("WEB-INF/config/config.properties");
		int port = QgTestFixture.freePort();
		// Each replace swaps a default line of the shipped file for the fixture's bus ports, a
		// free client port or a log folder under the fixture directory.
		QgTestFixture.replace(config, "CADTSCmdPort=20001", "CADTSCmdPort=" + QgTestFixture.bus().getCmdPort());
		QgTestFixture.replace(config, "CADTSDataPort=20002", "CADTSDataPort=" + QgTestFixture.bus().getDataPort());
		QgTestFixture.replace(config, "clieatSocketPort=27432", "clieatSocketPort=" + port);
		QgTestFixture.replace(config, "logPath=log/DSTS", "logPath=" + QgTestFixture.dir().resolve("log/DSTS"));
		dsts = new Server();
		dsts.setHandler(QgTestFixture.webApp(folder, "/DSTS"));
		dsts.start();
		// DSTS links to the bus in the background. If it has not joined within 30 s, the assertion
		// fails the class setup.
		long deadline = System.currentTimeMillis() + 30000;
		while (!QgTestFixture.bus().isLinked("QT01-DSTS"))
		{
			assertTrue("DSTS did not join the dealer bus", System.currentTimeMillis() < deadline);
			Thread.sleep(100);
		}

		Path quotes = QgTestFixture.copy(new java.io.File("run/CQTS").toPath(), QgTestFixture.dir().resolve("CQTS"));
		int quotePort = QgTestFixture.freePort();
		// The quoted defaults in the CQTS config are rewritten the same way: the quote server port
		// in sourceConfig.xml, and the client port and log path in config.xml.
		QgTestFixture.replace(quotes.resolve("WEB-INF/config/sourceConfig.xml"), "\"20030\"", "\"" + QgTestFixture.qs().getPort() + "\"");
		QgTestFixture.replace(quotes.resolve("WEB-INF/config/config.xml"), "\"40133\"", "\"" + quotePort + "\"");
		QgTestFixture.replace(quotes.resolve("WEB-INF/config/config.xml"), "\"log/CQTS\"", "\"" + QgTestFixture.dir().resolve("log/CQTS") + "\"");
		cqts = new Server();
		cqts.setHandler(QgTestFixture.webApp(quotes, "/CQTS"));
		cqts.start();

		// the dealer's server list, as the README makes it, pointing at this CQTS and DSTS
		String list = QgTestFixture.dir().resolve("dealer_login.obj").toString();
		// The address book holds the CQTS address first and the DSTS address second. It is written
		// to a file and read back through loadConfig, the same path a dealer station takes.
		AddressBookStore.getInstance().saveToFile(list,
			AddressBookStore.getInstance().createAddressBook("127.0.0.1:" + quotePort, "127.0.0.1:" + port));
		DealerSession.loadConfig(list);
	}

	@AfterClass
	public static void stopDealerSide() throws Exception
	{
		NetManager.getInstance().disconnect();
		ListenerRegistry.setTradeListener(null);
		if (cqts != null)
		{
			cqts.stop();
		}
		if (dsts != null)
		{
			// The web app handler is stopped before the server.
			dsts.getHandler().stop();
			dsts.stop();
		}
	}

	/**
	 * Logs in as the demo dealer (a wrong password first, which QG's password check refuses).
	 */
	private static void login() throws Exception
	{
		// The early return makes the login happen once per class, whichever test comes first.
		if (DealerSession.isLoggedIn())
		{
			return;
		}
		// The asserts show that loginNextAddress returns nonzero on a failed login and 0 on
		// success.
		DealerSession.getInstance().login(true, "root", "wrong");
		assertNotEquals(0, DealerSession.getInstance().loginNextAddress());
		assertFalse(DealerSession.isLoggedIn());

		DealerSession.getInstance().login(true, "root", "<password>");
		assertEquals(0, DealerSession.getInstance().loginNextAddress());
	}

	@Test
	public void dealerLogsInThroughDstsAndQg() throws Exception
	{
		login();
		assertTrue(DealerSession.isLoggedIn());
		assertEquals("root", DealerSession.getDealer().getDealerName());
		assertEquals("admin", DealerSession.getDealerRoles()[0].getRoleName());
	}

	@Test
	public void consoleStartLogsInAndLoadsInstrumentsAndQuotes() throws Exception
	{
		// Points DealerConsole's private static configPath, by reflection, at the address book
		// written in setup.
		Field list = DealerConsole.class.getDeclaredField("configPath");
		list.setAccessible(true);
		list.set(null, QgTestFixture.dir().resolve("dealer_login.obj").toString());
		try
		{
			assertTrue(new DealerConsole().runStartupSequence());
		}
		finally
		{
			// no quotes of CQTS reach the station's QuoteService after this test
			QuoteService.getInstance().stop();
		}
	}

	@Test
	public void dealerRoleIsAddedReadBackAndDeleted() throws Exception
	{
		login();
		// A role with one function, "3002(1)". It is read back from DealerService and then awaited
		// in QG's registry.
		QT_DealerRole role = new QT_DealerRole();
		role.setRoleName("quoter");
		role.setFunctions("3002(1)");
		role.setDescription("quotes only");
		role.setChkFunctions("");
		OperationResult added = DealerService.getInstance().addDealerRole(role);
		assertTrue(added.getErrCode() + " " + added.getErrMessage(), added.isSucceed());
		assertEquals("3002(1)", findRole("quoter").getFunctions());
		awaitRoleRegistry("quoter", true);

		// Deleting the role must leave the seed role "admin" in place.
		assertTrue(DealerService.getInstance().deleteDealerRole(role).isSucceed());
		assertNull(findRole("quoter"));
		assertNotNull(findRole("admin"));
		awaitRoleRegistry("quoter", false);
	}

	/**
	 * Waits until QG's role registry, which a dealer's login reads his roles from, has reloaded and
	 * holds the role or not.
	 */
	private static void awaitRoleRegistry(String name, boolean held) throws InterruptedException
	{
		long deadline = System.currentTimeMillis() + 10000;
		// Keeps waiting while the registry is not ready or the role's presence differs from held,
		// failing after 10 s.
		while (!ManagerRegistry.getRoleRegistry().isReady() || (ManagerRegistry.getRoleRegistry().getRole(name) != null) != held)
		{
			assertTrue("QG's role registry did not reload", System.currentTimeMillis() < deadline);
			Thread.sleep(50);
		}
	}

	private static QT_DealerRole findRole(String name)
	{
		for (QT_DealerRole role : DealerService.getInstance().getDealerRoles())
		{
			if (role.getRoleName().equals(name))
			{
				return role;
			}
		}
		return null;
	}

	@Test
	public void dealerCallIsLoggedAndItsLogReadBackById() throws Exception
	{
		login();
		// The login's operation log entry for DealerServ5001 may be written after the login
		// returns, so the query is repeated for up to 10 s before the first entry is fetched again
		// by its rid.
		long deadline = System.currentTimeMillis() + 10000;
		QT_DealerOperateLog[] logs = DealerService.getInstance().queryOperateLogs(1, "root", -1, "DealerServ5001", null, null, 10, null);
		while (logs.length == 0)
		{
			assertTrue("the login was not logged", System.currentTimeMillis() < deadline);
			Thread.sleep(100);
			logs = DealerService.getInstance().queryOperateLogs(1, "root", -1, "DealerServ5001", null, null, 10, null);
		}
		QT_DealerOperateLog log = DealerService.getInstance().getOperateLog(logs[0].getRid());
		assertEquals(logs[0].getRid(), log.getRid());
		assertEquals("DealerServ5001", log.getTradeId());
	}

	@Test
	public void instrumentChangeLandsInQtInstrument() throws Exception
	{
		login();
		// The new shade is checked twice: once through InstrumentService and once directly in
		// QT_instrument over JDBC.
		OperationResult changed = InstrumentService.getInstance().updateShade("GBP/USD", 7);
		assertTrue(changed.getErrCode() + " " + changed.getErrMessage(), changed.isSucceed());

		QT_Instrument instrument = InstrumentService.getInstance().findInstrument("GBP/USD");
		assertEquals(7, instrument.getShade());
		// try-with-resources closes the statement and the connection even if an assertion fails.
		try (Connection connection = QgTestFixture.connect();
			PreparedStatement select = connection.prepareStatement("select shade from QT_instrument where instrument=?"))
		{
			select.setString(1, "GBP/USD");
			ResultSet row = select.executeQuery();
			assertTrue(row.next());
			assertEquals(7, row.getInt(1));
		}
	}

	@Test
	public void dealerQuoteUpdateReachesQgQuotes() throws Exception
	{
		login();
		OperationResult submitted = DealerQuoteService.getInstance().submitPrice("USD/CHF", 0.88155);
		assertTrue(submitted.getErrCode() + " " + submitted.getErrMessage(), submitted.isSucceed());
		long deadline = System.currentTimeMillis() + 10000;
		// The submitted price reaches QuoteDocManager asynchronously, so the quote is re-read
		// until its bid equals 0.88155 or 10 s pass.
		QuoteData quote = QuoteDocManager.getInstance().getQuote("USD/CHF");
		while (quote == null || quote.getBid() != 0.88155)
		{
			assertTrue("the dealer's quote did not reach QG", System.currentTimeMillis() < deadline);
			Thread.sleep(50);
			quote = QuoteDocManager.getInstance().getQuote("USD/CHF");
		}
		// The ask is 30 points above the bid: 0.88155 + 30 × 0.00001 = 0.88185.
		assertEquals(0.88155, quote.getAsk() - 30 * 0.00001, 1e-9);

		// a move beyond the instrument's spike (500 points) is held back, and QG's notices of it reach
		// the station through DSTS: QGINFO1001 hands the held quote to the station's listener,
		// QGINFO1002 marks the instrument pending
		final BlockingQueue<QuoteData> spikes = new LinkedBlockingQueue<QuoteData>();
		// The listener is registered before the spike is submitted, so the notice cannot arrive
		// before anything is there to take it.
		ListenerRegistry.setTradeListener(new QuoteListener()
		{
			public void onQuote(QuoteData data)
			{
			}

			public void onQuoteTopic(QuoteData data, String topic)
			{
				spikes.add(data);
			}

			public void onMessage(String message)
			{
			}
		});
		assertTrue(QuoteService.getInstance().isNotPending("USD/CHF"));
		// 0.89 − 0.88155 = 0.00845, which is 845 points, beyond the 500-point spike, so this quote
		// is held back.
		assertTrue(DealerQuoteService.getInstance().submitPrice("USD/CHF", 0.89).isSucceed());
		QuoteData spike = spikes.poll(10, TimeUnit.SECONDS);
		assertNotNull("QG's spike notice did not reach the station", spike);
		assertEquals(0.89, spike.getBid(), 1e-9);
		deadline = System.currentTimeMillis() + 10000;
		// Waits for the QGINFO1002 notice to mark USD/CHF pending at the station.
		while (QuoteService.getInstance().isNotPending("USD/CHF"))
		{
			assertTrue("QG's market notice did not reach the station", System.currentTimeMillis() < deadline);
			Thread.sleep(50);
		}
		// Because the spike was held back, QG's quote still shows the earlier bid.
		assertEquals(0.88155, QuoteDocManager.getInstance().getQuote("USD/CHF").getBid(), 1e-9);

		// An instrument that QG does not know is refused with ERR_InstrumentNotValid instead of
		// being quoted.
		OperationResult unknown = DealerQuoteService.getInstance().submitPrice("XYZ/ABC", 1.0);
		assertFalse(unknown.isSucceed());
		assertEquals("ERR_InstrumentNotValid", unknown.getErrCode());
	}
}
