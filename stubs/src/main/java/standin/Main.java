// Stand-in program for the servers the platform talks to (CADTS buses and the services behind them): its main.
package standin;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;

import standin.cadts.CadtsRelay;

/**
 * Starts the stand-in from run/: java standin.Main [settings], settings default
 * standin/standin.properties. Starts the CADTS buses, then each piece whose start.PIECE is not
 * false, and runs until it is killed.
 */
public class Main
{
	public static void main(String[] args) throws Exception
	{
		Properties settings = load(args.length > 0 ? args[0] : "standin/standin.properties");
		CadtsRelay relay = CadtsRelay.start(settings);
		// one line per piece, in this order (later pieces use the state of earlier ones):
		if (enabled(settings, "trade")) standin.trade.TradeStandIn.start(settings, relay.getBus("csts"));
		if (enabled(settings, "services")) standin.services.ServicesStandIn.start(settings, relay.getBus("csts"));
		if (enabled(settings, "dealer")) standin.dealer.DealerStandIn.start(settings, relay);
		if (enabled(settings, "qs")) standin.qs.QuoteServerStandin.start(settings, relay);
		if (enabled(settings, "monitor")) standin.monitor.MonitorServer.start(settings);
		System.out.println("[stand-in] started");
		new CountDownLatch(1).await();
	}

	/**
	 * Reads the settings; standin.dir is set to their folder, against which the pieces resolve
	 * their data files.
	 */
	public static Properties load(String path) throws IOException
	{
		File file = new File(path);
		Properties settings = readProperties(file);
		settings.setProperty("standin.dir", file.getAbsoluteFile().getParent());
		return settings;
	}

	/**
	 * A properties file, read as UTF-8.
	 */
	public static Properties readProperties(File file) throws IOException
	{
		Properties properties = new Properties();
		try (InputStreamReader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))
		{
			properties.load(reader);
		}
		return properties;
	}

	/**
	 * Whether a piece is to be started: start.PIECE, true unless set to false.
	 */
	public static boolean enabled(Properties settings, String piece)
	{
		return !"false".equalsIgnoreCase(settings.getProperty("start." + piece, "true").trim());
	}

	/**
	 * A data file named by a setting, resolved against standin.dir.
	 */
	public static File file(Properties settings, String key)
	{
		return new File(settings.getProperty("standin.dir", "."), settings.getProperty(key).trim());
	}
}
