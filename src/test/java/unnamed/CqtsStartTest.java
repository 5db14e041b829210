/*
 * Writes TICKS as a CSV tick file with settings for QuoteServerStandin, and writes the CQTS
 * config.xml and sourceConfig.xml into a temporary folder that point at that server's port and at
 * a free client port. It then runs CqtsInitializer and connects a QuoteGateway terminal to the
 * client port. The terminal's snapshot, its 1-minute history and one pushed tick are checked
 * against figures worked out from TICKS. The finally block tears down in a fixed order: terminal,
 * server pool, client manager (only if init succeeded), quote service login, facade cache, and
 * then the quote server.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import allone.quote.terminal.v01.CQTS.CqtsInitializer;
import allone.quote.terminal.v01.comm.info.QuoteGateWayInforFather;

import jedi.v7.quote.common.CycleConstants;
import jedi.v7.quote.common.HistoricData;
import jedi.v7.quote.common.QuoteData;

import standin.qs.QuoteServerStandin;
import standin.qs.TickFile;

/**
 * The CQTS start path as its web application runs it, against the QS stand-in that replays a small
 * tick file as history: config, login to the quote server (QS), cycles and quote snapshot, then the
 * terminal port; a terminal (the client's QuoteGateway) gets the latest quotes, the 1-minute bars of
 * the file and a tick pushed live. (CQTS starts once per JVM: its threads don't start twice.)
 */
public class CqtsStartTest
{
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/**
	 * Each row holds time, instrument, bid and ask. The last EUR/USD row (bid 1.10233, ask
	 * 1.10253) is what the snapshot must report, and the highest EUR/USD bid, 1.10290, is the
	 * expected high.
	 */
	private static final String[] TICKS = {
		"2026-12-14 09:00:05,EUR/USD,1.10250,1.10270",
		"2026-12-14 09:00:20,USD/JPY,148.250,148.270",
		"2026-12-14 09:00:31,EUR/USD,1.10262,1.10282",
		"2026-12-14 09:00:58,EUR/USD,1.10241,1.10261",
		"2026-12-14 09:01:10,EUR/USD,1.10255,1.10275",
		"2026-12-14 09:01:40,EUR/USD,1.10290,1.10310",
		"2026-12-14 09:03:01,EUR/USD,1.10280,1.10300",
		"2026-12-14 09:03:02,USD/JPY,148.301,148.321",
		"2026-12-14 09:03:30,EUR/USD,1.10233,1.10253"};

	private void write(File file, String text) throws Exception
	{
		FileWriter out = new FileWriter(file);
		out.write(text);
		out.close();
	}

	/** 1-minute bars (end time -> open, high, low, close of the bid) of one instrument, shifted by offset */
	private static Map<Long, double[]> expectedBars(String instrument, long offset) throws Exception
	{
		TreeMap<Long, double[]> bars = new TreeMap<Long, double[]>();
		for (String line : TICKS)
		{
			String[] f = line.split(",");
			if (!f[1].equals(instrument))
				continue;
			// The offset is added before bucketing, so bar boundaries follow the shifted times
			// that the server sees.
			long time = TickFile.parseTime(f[0]) + offset;
			// Rounds up to the next whole minute: 60000k + 5000 gives 60000(k+1), while a time
			// exactly on 60000k stays 60000k. A tick on a minute mark therefore ends the bar
			// before it.
			long end = (time + 59999) / 60000 * 60000;
			double bid = Double.parseDouble(f[2]);
			double[] bar = bars.get(end);
			// The first tick of a bar sets all four values. Later ticks keep the open, widen high
			// and low, and replace the close. With offset 0, the three EUR/USD ticks of the first
			// minute give open 1.10250, high 1.10262, low 1.10241, close 1.10241.
			if (bar == null)
				bars.put(end, new double[] {bid, bid, bid, bid});
			else
				bars.put(end, new double[] {bar[0], Math.max(bar[1], bid), Math.min(bar[2], bid), bid});
		}
		return bars;
	}

	@Test
	public void terminalGetsTheQuoteServersQuotesBarsAndLiveTicksOverTheClientPort() throws Exception
	{
		StringBuilder file = new StringBuilder("time,instrument,bid,ask\n");
		for (String line : TICKS)
			file.append(line).append('\n');
		File ticks = dir.newFile("ticks.csv");
		write(ticks, file.toString());

		Properties settings = new Properties();
		settings.setProperty("qs.port", String.valueOf(QgTestFixture.freePort()));
		// This client name must match the Client NAME written to sourceConfig.xml below. liveStart
		// lies after the last tick, so every row of the file is served as history.
		settings.setProperty("qs.clients", "QT01-CQTS");
		settings.setProperty("qs.cycles", CycleConstants.CYCLE_MIN1 + "," + CycleConstants.CYCLE_MIN5);
		settings.setProperty("qs.tickFile", ticks.getPath());
		settings.setProperty("qs.liveStart", "2026-12-14 09:05:00");
		QuoteServerStandin qs = new QuoteServerStandin(settings);
		assertTrue(qs.start());

		int clientPort = QgTestFixture.freePort();
		File config = dir.newFolder("config");
		// The client port in config.xml is the port the terminal connects to, and the log path
		// points into the temporary folder.
		write(new File(config, "config.xml"), "<config><client port=\"" + clientPort + "\"/><log path=\""
				+ dir.newFolder("log").getPath() + "\" debug=\"false\"/></config>");
		write(new File(config, "sourceConfig.xml"), "<ClientConfig><Server IP=\"127.0.0.1\" PORT=\"" + qs.getPort()
				+ "\"/><Client NAME=\"QT01-CQTS\" PASSWORD=\"\" BACKUP=\"M-S\"/></ClientConfig>");

		boolean started = false;
		QuoteGateway terminal = new QuoteGateway();
		final BlockingQueue<QuoteData> pushed = new LinkedBlockingQueue<QuoteData>();
		try
		{
			// init returns whether CQTS started. Its result is kept in started so that the finally
			// block stops the client manager only when it ran.
			started = CqtsInitializer.getInstance().init(dir.getRoot().getPath());
			assertTrue(started);
			ServerPool.getInstance().clear();
			terminal.addServer("127.0.0.1", clientPort);
			terminal.connect(new QuoteGatewayListener()
			{
				public void onQuote(QuoteData quote)
				{
					pushed.add(quote);
				}

				public void onGatewayInfo(QuoteGateWayInforFather infor)
				{
				}

				public void onConnected(CqtsNode node)
				{
				}

				public void onDisconnected(CqtsNode node)
				{
				}
			}, new LoginCredentials()
			{
				public String getUsername()
				{
					return "terminal1";
				}

				public String getPassword()
				{
					return "";
				}
			});
			// Waits up to 100 × 100 ms = 10 s for the connection. The loop itself does not fail;
			// the query assertions that follow do if no connection was made.
			for (int i = 0; i < 100 && !terminal.isConnected(); i++)
				Thread.sleep(100);

			Map<String, QuoteData> latest = new HashMap<String, QuoteData>();
			for (QuoteData quote : terminal.queryQuotes())
				latest.put(quote.getInstrument(), quote);
			// TICKS holds two instruments, so the snapshot must have exactly two entries.
			assertEquals(2, latest.size());
			QuoteData eur = latest.get("EUR/USD");
			assertEquals(1.10233, eur.getBid(), 1e-9);
			assertEquals(1.10253, eur.getAsk(), 1e-9);
			assertEquals(1.10290, eur.getHighPrice(), 1e-9);
			assertEquals(148.301, latest.get("USD/JPY").getBid(), 1e-9);

			// the file's times are shifted so that liveStart is now; the last tick tells by how much
			long offset = eur.getQuoteTime() - TickFile.parseTime("2026-12-14 09:03:30");
			Map<Long, double[]> expected = expectedBars("EUR/USD", offset);
			HistoricData[] bars = terminal.queryHistoricData("EUR/USD", CycleConstants.CYCLE_MIN1);
			// Equal counts, plus every bar's end time being a key of expected, make the two sets
			// of bars match one to one.
			assertEquals(expected.size(), bars.length);
			for (HistoricData bar : bars)
			{
				double[] ohlc = expected.get(bar.getDataTime());
				assertNotNull("bar ending " + bar.getDataTime(), ohlc);
				assertEquals(ohlc[0], bar.getOpenPrice(), 1e-9);
				assertEquals(ohlc[1], bar.getHighPrice(), 1e-9);
				assertEquals(ohlc[2], bar.getLowPrice(), 1e-9);
				assertEquals(ohlc[3], bar.getClosePrice(), 1e-9);
			}

			// A tick fed straight to the quote server after the history check must be pushed to
			// the listener's queue. poll waits up to 10 s and returns null if nothing came.
			QuoteData tick = new QuoteData();
			tick.setInstrument("EUR/USD");
			tick.setBid(1.10301);
			tick.setAsk(1.10321);
			tick.setQuoteTime(System.currentTimeMillis());
			qs.onTick(tick);
			QuoteData live = pushed.poll(10, TimeUnit.SECONDS);
			assertNotNull(live);
			assertEquals("EUR/USD", live.getInstrument());
			assertEquals(1.10301, live.getBid(), 1e-9);
		}
		finally
		{
			terminal.disconnect();
			ServerPool.getInstance().clear();
			if (started)
				QuoteClientManager.getInstance().stop();
			QuoteService2.getInstance().logout();
			QuoteFacade.getInstance().clearCache();
			qs.stop();
		}
	}
}
