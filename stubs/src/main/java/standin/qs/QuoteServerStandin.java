// Stand-in for the quote server QS: the multi-net server that CQTS, QG and the trade stand-in log in to (cycles, latest quotes, bars, pushed ticks).
package standin.qs;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.function.Consumer;

import allone.quote.terminal.v01.comm.info.QuoteGateWayInforFather;
import allone.quote.terminal.v01.qs.comm.ipop.IP_QS1001;
import allone.quote.terminal.v01.qs.comm.ipop.IP_QS1011;
import allone.quote.terminal.v01.qs.comm.ipop.IP_QS1012;
import allone.quote.terminal.v01.qs.comm.ipop.IP_QS2001;
import allone.quote.terminal.v01.qs.comm.ipop.OP_QS1001;
import allone.quote.terminal.v01.qs.comm.ipop.OP_QS1011;
import allone.quote.terminal.v01.qs.comm.ipop.OP_QS1012;
import allone.quote.terminal.v01.qs.comm.ipop.OP_QS2001;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.quote.common.QuoteData;

import standin.Main;
import standin.cadts.CadtsRelay;

import unnamed.AttributeStore;
import unnamed.ClientEntry;
import unnamed.ServerConfig;
import unnamed.ServerCore;

/**
 * The QS on the project's own multi-net server (ServerCore): the clients named in its settings
 * log in; QS2001 answers the cycles it builds, QS1001 the latest quotes, QS1011 the newest bars of
 * a cycle and QS1012 the bars before a time. Ticks come from QG's pushes and, when a tick file is
 * set, from its replay: the ticks before liveStart become history at once, the rest play live at
 * their own pace (shifted so that liveStart is now) and again from liveStart when the file ends.
 * Every tick is pushed to all clients as a DataPack keyed "[quote]" + instrument, with a rising
 * number per key.
 * <p>
 * Settings (run/standin/standin.properties, keys "qs." + name; a system property of the same key
 * overrides one): port, clients (names, comma-separated; empty password), clientIps, cycles,
 * maxBars, tickFile (resolved against standin.dir), liveStart, replayLive (false leaves the live
 * ticks to QG) and feedPort (the tick feed for QG's source, 0 for none).
 */
public class QuoteServerStandin implements AttributeStore
{
	private final Properties settings;

	private ServerCore server;

	private QuoteStore store;

	private TickFeedStandin feed;

	private Thread replay;

	private volatile boolean stopped;

	private final Map<String, Long> sequences = new HashMap<String, Long>();

	private final List<Consumer<QuoteData>> listeners = new ArrayList<Consumer<QuoteData>>();

	public QuoteServerStandin(Properties settings)
	{
		this.settings = settings;
	}

	/**
	 * The start entry of standin.Main; the QS needs no bus.
	 */
	public static QuoteServerStandin start(Properties settings, CadtsRelay relay) throws IOException
	{
		QuoteServerStandin qs = new QuoteServerStandin(settings);
		if (!qs.start())
		{
			throw new IOException("QS stand-in: port " + qs.setting("port", "20030") + " can't be bound");
		}
		return qs;
	}

	/**
	 * The QS alone, from run/: java standin.qs.QuoteServerStandin [standin/standin.properties]
	 */
	public static void main(String[] args) throws Exception
	{
		start(Main.load(args.length > 0 ? args[0] : "standin/standin.properties"), null);
	}

	public String setting(String name, String fallback)
	{
		return System.getProperty("qs." + name, settings.getProperty("qs." + name, fallback)).trim();
	}

	public synchronized boolean start() throws IOException
	{
		String[] cycleNames = setting("cycles", "301,302,303,304,305,306,313,314,309,310,311").split(",");
		int[] cycles = new int[cycleNames.length];
		for (int i = 0; i < cycles.length; i++)
		{
			cycles[i] = Integer.parseInt(cycleNames[i].trim());
		}
		store = new QuoteStore(cycles, Integer.parseInt(setting("maxBars", "3000")));

		ServerConfig config = new ServerConfig();
		config.setPort(Integer.parseInt(setting("port", "20030")));
		String[] ips = setting("clientIps", "127.0.0.1").split(",");
		for (String name : setting("clients", "QT01-CQTS,QT01-QG").split(","))
		{
			if (name.trim().length() > 0)
			{
				config.addClient(new ClientEntry(name.trim(), "", ips));
			}
		}
		server = new ServerCore(config, this);
		if (!server.start())
		{
			return false;
		}
		stopped = false;

		int feedPort = Integer.parseInt(setting("feedPort", "0"));
		if (feedPort > 0)
		{
			feed = new TickFeedStandin(feedPort);
			feed.start();
		}
		String tickFile = setting("tickFile", "");
		if (tickFile.length() > 0)
		{
			File file = new File(tickFile);
			startReplay((file.isAbsolute() ? file : new File(settings.getProperty("standin.dir", "."), tickFile)).getPath());
		}
		System.out.println("[QS stand-in] listening on " + config.getPort() + (feed != null ? ", tick feed on " + feedPort : ""));
		return true;
	}

	public synchronized void stop()
	{
		stopped = true;
		if (replay != null)
		{
			replay.interrupt();
		}
		if (feed != null)
		{
			feed.stop();
		}
		if (server != null)
		{
			server.stop();
		}
	}

	public int getPort()
	{
		return server.getConfig().getPort();
	}

	/**
	 * The listener gets every tick after the store completed it (the trade stand-in in the same
	 * process can take its prices here).
	 */
	public void addQuoteListener(Consumer<QuoteData> listener)
	{
		synchronized (listeners)
		{
			listeners.add(listener);
		}
	}

	public QuoteStore getStore()
	{
		return store;
	}

	/**
	 * A tick into the store, then out to the listeners and every logged-in client.
	 */
	public void onTick(QuoteData tick)
	{
		QuoteData quote = store.add(tick);
		synchronized (listeners)
		{
			for (Consumer<QuoteData> listener : listeners)
			{
				listener.accept(quote);
			}
		}
		push("[quote]" + quote.getInstrument(), quote.getQuoteTime(), quote);
	}

	private void push(String key, long time, Object data)
	{
		long number;
		synchronized (sequences)
		{
			Long last = sequences.get(key);
			number = last == null ? time : Math.max(last.longValue() + 1, time);
			sequences.put(key, Long.valueOf(number));
		}
		server.getSessionManager().broadcastToAll(key, number, data);
	}

	/**
	 * What a client pushes: QG's quotes and its gateway notices.
	 */
	public void set(String clientName, Object value)
	{
		if (value instanceof QuoteData)
		{
			onTick((QuoteData) value);
		}
		else if (value instanceof QuoteGateWayInforFather)
		{
			QuoteGateWayInforFather info = (QuoteGateWayInforFather) value;
			push("[infor]" + info.get_ID(), info.getCreateTime(), info);
		}
	}

	/**
	 * A client's request; unknown ones are answered unsucceeded.
	 */
	public Object get(String clientName, Object request)
	{
		OPFather op;
		if (request instanceof IP_QS2001)
		{
			OP_QS2001 cycles = new OP_QS2001((IPFather) request);
			cycles.setCycles(store.getCycles());
			op = cycles;
		}
		else if (request instanceof IP_QS1001)
		{
			OP_QS1001 quotes = new OP_QS1001((IPFather) request);
			quotes.setDatas(store.getLatestQuotes());
			op = quotes;
		}
		else if (request instanceof IP_QS1011)
		{
			IP_QS1011 ip = (IP_QS1011) request;
			OP_QS1011 bars = new OP_QS1011(ip);
			bars.setList(store.getBars(ip.getInstrument(), ip.getCycle(), ip.getLimit()));
			op = bars;
		}
		else if (request instanceof IP_QS1012)
		{
			IP_QS1012 ip = (IP_QS1012) request;
			OP_QS1012 bars = new OP_QS1012(ip);
			bars.setList(store.getBarsBefore(ip.getInstrument(), ip.getCycle(), ip.getEndTime(), ip.getLimit()));
			op = bars;
		}
		else if (request instanceof IPFather)
		{
			op = new OPFather((IPFather) request);
			op.setSucceed(false);
			op.setErrCode("QS_UNKNOWN_REQUEST");
			op.setErrMessage("Unknown request " + ((IPFather) request).get_ID());
			return op;
		}
		else
		{
			return null;
		}
		op.setSucceed(true);
		return op;
	}

	private void startReplay(String tickFile) throws IOException
	{
		final List<QuoteData> ticks;
		final long liveStart;
		try
		{
			ticks = TickFile.read(tickFile);
			String live = setting("liveStart", "");
			liveStart = live.length() > 0 ? TickFile.parseTime(live) : (ticks.isEmpty() ? 0 : ticks.get(0).getQuoteTime());
		}
		catch (java.text.ParseException e)
		{
			throw new IOException("tick file " + tickFile + ": " + e.getMessage());
		}
		final boolean replayLive = Boolean.parseBoolean(setting("replayLive", "true"));
		long offset = System.currentTimeMillis() - liveStart;
		final List<QuoteData> liveTicks = new ArrayList<QuoteData>();
		for (QuoteData tick : ticks)
		{
			if (tick.getQuoteTime() < liveStart)
			{
				tick.setQuoteTime(tick.getQuoteTime() + offset);
				onTick(tick);
			}
			else
			{
				liveTicks.add(tick);
			}
		}
		if (liveTicks.isEmpty() || (!replayLive && feed == null))
		{
			return;
		}
		final long firstOffset = offset;
		replay = new Thread("QS stand-in replay")
		{
			public void run()
			{
				replayLoop(liveTicks, liveStart, firstOffset, replayLive);
			}
		};
		replay.setDaemon(true);
		replay.start();
	}

	/**
	 * Plays the live ticks at their own pace, again and again; each round is shifted on by the
	 * length of the live part (plus a second), so the times keep rising.
	 */
	void replayLoop(List<QuoteData> liveTicks, long liveStart, long offset, boolean replayLive)
	{
		long length = liveTicks.get(liveTicks.size() - 1).getQuoteTime() - liveStart + 1000;
		while (!stopped)
		{
			for (QuoteData tick : liveTicks)
			{
				long due = tick.getQuoteTime() + offset;
				try
				{
					long wait = due - System.currentTimeMillis();
					if (wait > 0)
					{
						Thread.sleep(wait);
					}
				}
				catch (InterruptedException e)
				{
					return;
				}
				if (stopped)
				{
					return;
				}
				QuoteData quote = new QuoteData();
				quote.setInstrument(tick.getInstrument());
				quote.setBid(tick.getBid());
				quote.setAsk(tick.getAsk());
				quote.setQuoteTime(due);
				if (feed != null)
				{
					feed.send(quote);
				}
				if (replayLive)
				{
					onTick(quote);
				}
			}
			offset += length;
		}
	}
}
