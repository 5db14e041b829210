package standin.trade;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.eclipse.jetty.server.handler.ContextHandler;

import jedi.v7.CSTS.server.ServerInitializer;
import jedi.v7.quote.common.QuoteData;
import standin.cadts.CadtsBus;
import unnamed.AddressBookStore;
import unnamed.ConfigManager;

/**
 * One CSTS (its own ServerInitializer, hosted in this JVM on a free client port) joined to a
 * stand-in CADTS bus on free ports, with the trade stand-in on the bus (data of run/standin, no QS
 * client), and the client's server list pointing at that CSTS. Started once per JVM, at the first
 * {@link #get}; CSTS's captains are static, so every test of this JVM shares it.
 */
public class TradeFixture
{
	private static TradeFixture instance;

	public final File folder;
	public final CadtsBus bus;
	public final TradeStandIn trade;
	public final int clientPort;

	private TradeFixture() throws Exception
	{
		this.folder = Files.createTempDirectory("trade-fixture").toFile();
		this.bus = new CadtsBus("CSTS01", "127.0.0.1", 0, 0);
		this.bus.start();
		Properties settings = new Properties();
		settings.setProperty("standin.dir", new File("run/standin").getAbsolutePath());
		settings.setProperty("trade.quoteClient", "");
		this.trade = TradeStandIn.start(settings, this.bus);
		try (ServerSocket socket = new ServerSocket(0))
		{
			this.clientPort = socket.getLocalPort();
		}
		File config = new File(this.folder, "WEB-INF/config");
		config.mkdirs();
		write(new File(config, "CfgProxy.properties"), "cstsName=CSTS01\nclientSocketPort=" + this.clientPort
				+ "\nmaxUser=100\nlogPath=" + new File(this.folder, "log").getAbsolutePath().replace('\\', '/') + "\n"
				+ cadts());
		write(new File(config, "CADTS.properties"), cadts());
		write(new File(config, "other.properties"), "useCmd=false\nsendAllQuote=true\nTRADESERV1016DelayTime=0\n");
		final File base = this.folder;
		ContextHandler.StaticContext context = new ContextHandler.StaticContext()
		{
			@Override
			public String getRealPath(String path)
			{
				return new File(base, path).getAbsolutePath();
			}
		};
		Thread csts = new Thread(() -> new ServerInitializer().initialize(context), "csts-init");
		csts.setDaemon(true);
		csts.start();
		csts.join(TimeUnit.SECONDS.toMillis(60));
		waitFor(() -> this.bus.isLinked("CSTS01"), 20000);
		File servers = new File(this.folder, "login.obj");
		AddressBookStore store = AddressBookStore.getInstance();
		store.saveToFile(servers.getPath(), store.createAddressBook("127.0.0.1:" + this.clientPort, "127.0.0.1:" + this.clientPort));
		ConfigManager.loadConfig(servers.getPath());
		for (jedi.v7.comm.datastruct.DB.Instrument inst : this.trade.getState().getInstruments())
		{
			tick(inst.getInstrument(), inst.getDigits() == 5 ? 1.1 : inst.getDigits() == 3 ? 148.2 : 2030, inst.getDigits());
		}
	}

	private String cadts()
	{
		return "CADTSIp=127.0.0.1\nCADTSCmdPort=" + this.bus.getCmdPort() + "\nCADTSDataPort=" + this.bus.getDataPort()
				+ "\nCADTSServName=CSTS01\n";
	}

	private static void write(File file, String text) throws IOException
	{
		try (Writer writer = new FileWriter(file))
		{
			writer.write(text);
		}
	}

	public static synchronized TradeFixture get() throws Exception
	{
		if (instance == null)
		{
			instance = new TradeFixture();
		}
		return instance;
	}

	/**
	 * Feeds a tick (bid, ask two pips above) to the trade stand-in, as QS would.
	 */
	public QuoteData tick(String instrument, double bid, int digits)
	{
		QuoteData quote = new QuoteData();
		quote.setInstrument(instrument);
		quote.setBid(bid);
		quote.setAsk(bid + 2 * Math.pow(10, -digits));
		quote.setQuoteTime(System.currentTimeMillis());
		quote.setQuoteDay(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
		quote.setTradeable(true);
		this.trade.feedQuote(quote);
		return quote;
	}

	public static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException
	{
		long end = System.currentTimeMillis() + millis;
		while (!condition.getAsBoolean())
		{
			if (System.currentTimeMillis() > end)
			{
				throw new AssertionError("condition not met in " + millis + " ms");
			}
			Thread.sleep(20);
		}
	}
}
