// Stand-in for the trade back end behind CSTS: starts the trade and control services on the CADTS bus and feeds them the QS prices.
package standin.trade;

import java.io.File;
import java.io.IOException;
import java.util.Properties;
import java.util.TimeZone;

import allone.NewsServer.dataStrcture.SimpleNewsNode;
import allone.quote.terminal.v01.qs.comm.ipop.IP_QS1001;
import allone.quote.terminal.v01.qs.comm.ipop.OP_QS1001;
import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.comm.datastruct.information.InforFather;
import jedi.v7.quote.common.QuoteData;
import standin.Main;
import standin.cadts.CadtsBus;
import unnamed.MessageHandler;
import unnamed.ServerNames;
import unnamed.SessionService;

/**
 * The trade piece of the stand-in program: the state from the data files of the trade settings
 * (trade.properties in the stand-in folder; any trade.KEY of the stand-in settings overrides its
 * KEY), MTP4-TRADESERVER and SERV_MTP4_CTRL on the CSTS bus, and a client of QS (joined the way
 * CQTS joins it, through the project's SessionService) whose ticks are worked by the state and
 * relayed to CSTS as MTP4-QG quotes. Infos go out as FUN-MTP4-INFO broadcasts, news as
 * SimpleNewsNode.
 */
public class TradeStandIn implements TradeState.Pusher, MessageHandler
{
	private static volatile TradeStandIn instance;

	private final TradeState state;
	private final TradeService tradeService;
	private final CtrlService ctrlService;
	private final CadtsBus bus;
	private SessionService quoteSession;
	private volatile boolean stopped;

	TradeStandIn(TradeState state, CadtsBus bus)
	{
		this.state = state;
		this.bus = bus;
		this.tradeService = new TradeService(state);
		this.ctrlService = new CtrlService(state);
		state.setPusher(this);
		bus.register(ServerNames.TRADE_SERVER, this.tradeService);
		bus.register(ServerNames.CTRL_SERVER, this.ctrlService);
	}

	/**
	 * Loads the data, puts the services on the bus and starts the QS client (unless the
	 * quoteClient setting is empty).
	 */
	public static TradeStandIn start(Properties standinSettings, CadtsBus bus) throws IOException
	{
		File folder = new File(standinSettings.getProperty("standin.dir", "."));
		Properties settings = Main.readProperties(new File(folder,
				standinSettings.getProperty("trade.settings", "trade.properties").trim()));
		for (String key : standinSettings.stringPropertyNames())
		{
			if (key.startsWith("trade."))
			{
				settings.setProperty(key.substring("trade.".length()), standinSettings.getProperty(key));
			}
		}
		TradeState state = new TradeState(settings.getProperty("accountCurrencies", "USD").trim().split("\\s*,\\s*"),
				TimeZone.getTimeZone(settings.getProperty("timeZone", "UTC").trim()),
				settings.getProperty("tradeDay", "").trim(),
				Long.parseLong(settings.getProperty("firstTicket", "1000001").trim()),
				Long.parseLong(settings.getProperty("firstOrder", "2000001").trim()));
		TradeData.load(state, folder, settings);
		TradeStandIn standIn = new TradeStandIn(state, bus);
		String quoteClient = settings.getProperty("quoteClient", "").trim();
		if (!quoteClient.isEmpty())
		{
			standIn.joinQuoteServer(new File(folder, quoteClient).getPath());
		}
		instance = standIn;
		System.out.println("[stand-in] trade services on bus " + bus.getName() + ", "
				+ state.getInstruments().length + " instruments");
		return standIn;
	}

	/**
	 * The running trade piece (null before start), for the other pieces of the stand-in.
	 */
	public static TradeStandIn getInstance()
	{
		return instance;
	}

	public TradeState getState()
	{
		return this.state;
	}

	public TradeService getTradeService()
	{
		return this.tradeService;
	}

	/**
	 * Connects to QS in the background, again every 3 s until it answers, then takes its latest
	 * quotes; its ticks arrive at {@link #accept}.
	 */
	private void joinQuoteServer(final String configFile)
	{
		Thread thread = new Thread(() -> {
			while (!this.stopped)
			{
				SessionService session = new SessionService();
				if (session.connectFromFile(configFile, this))
				{
					this.quoteSession = session;
					try
					{
						for (int i = 0; i < 100 && !session.isConnected(); i++)
						{
							Thread.sleep(100);
						}
						OPFather op = (OPFather) session.getFromSession(new IP_QS1001(), 30000);
						if (op.isSucceed() && ((OP_QS1001) op).getDatas() != null)
						{
							System.out.println("[stand-in] trade: joined QS, " + ((OP_QS1001) op).getDatas().length + " latest quotes");
							for (QuoteData quote : ((OP_QS1001) op).getDatas())
							{
								feedQuote(quote);
							}
						}
					}
					catch (Exception e)
					{
						System.out.println("[stand-in] trade: latest quotes from QS failed: " + e);
					}
					return;
				}
				try
				{
					Thread.sleep(3000);
				}
				catch (InterruptedException e)
				{
					return;
				}
			}
		}, "trade-qs-client");
		thread.setDaemon(true);
		thread.start();
	}

	/**
	 * A tick (from QS or fed in this process): worked by the state, then relayed to CSTS.
	 */
	public void feedQuote(QuoteData quote)
	{
		try
		{
			this.state.onQuote(quote);
		}
		catch (RuntimeException e)
		{
			// a tick the books can't work (e.g. no price yet to convert a currency) is still relayed
			e.printStackTrace();
		}
		this.bus.broadcast(ServerNames.QG_SERVER, this.bus.getLinkedNames(), ServerNames.FUN_QUOTE,
				ServerNames.DATA_QUOTE, new QuoteData[] { quote });
	}

	@Override
	public void accept(Object message)
	{
		if (message instanceof QuoteData)
		{
			feedQuote((QuoteData) message);
		}
		else if (message instanceof QuoteData[])
		{
			for (QuoteData quote : (QuoteData[]) message)
			{
				feedQuote(quote);
			}
		}
	}

	/**
	 * QS sends no requests to its clients.
	 */
	@Override
	public Object transform(Object message)
	{
		return null;
	}

	@Override
	public void pushInfo(InforFather info)
	{
		this.bus.broadcast(ServerNames.TRADE_SERVER, this.bus.getLinkedNames(), ServerNames.FUN_INFO,
				ServerNames.DATA_INFO, info);
	}

	@Override
	public void pushNews(SimpleNewsNode news)
	{
		this.bus.broadcast(ServerNames.NEWS_SERVER, this.bus.getLinkedNames(), ServerNames.FUN_DATA,
				ServerNames.DATA_DATA, news);
	}

	public void stop()
	{
		this.stopped = true;
		this.bus.unregister(ServerNames.TRADE_SERVER);
		this.bus.unregister(ServerNames.CTRL_SERVER);
		if (this.quoteSession != null)
		{
			this.quoteSession.disconnect();
		}
		if (instance == this)
		{
			instance = null;
		}
	}
}
