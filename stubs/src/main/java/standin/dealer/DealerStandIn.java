// Stand-in piece "dealer" of standin.Main: starts the DCode and control servers that QG calls (the dealer bus itself is the CADTS relay's).
package standin.dealer;

import java.io.File;
import java.io.IOException;
import java.util.Properties;

import standin.Main;
import standin.cadts.CadtsRelay;
import unnamed.ClientEntry;
import unnamed.ServerConfig;

/**
 * Settings (run/standin/standin.properties): dealer.clients (names that may log in, empty
 * password), dealer.clientIps, dealer.dcode.port, dealer.dcode.validSeconds (how long a PIN holds),
 * dealer.ctrl.port and dealer.ctrl.data (the control server's data file).
 */
public class DealerStandIn
{
	private final DCodeServerStandIn dcode;

	private final CtrlServerStandIn ctrl;

	private DealerStandIn(DCodeServerStandIn dcode, CtrlServerStandIn ctrl)
	{
		this.dcode = dcode;
		this.ctrl = ctrl;
	}

	public static void start(Properties settings, CadtsRelay relay) throws Exception
	{
		startServers(settings);
	}

	/**
	 * Starts both servers; fails when a port can't be bound.
	 */
	public static DealerStandIn startServers(Properties settings) throws IOException
	{
		DCodeServerStandIn dcode = new DCodeServerStandIn(serverConfig(settings, "dealer.dcode.port"),
			Long.parseLong(settings.getProperty("dealer.dcode.validSeconds", "300").trim()) * 1000L);
		if (!dcode.start())
		{
			throw new IOException("DCode stand-in: port " + settings.getProperty("dealer.dcode.port") + " can't be bound");
		}
		CtrlServerStandIn ctrl = new CtrlServerStandIn(serverConfig(settings, "dealer.ctrl.port"),
			Main.file(settings, "dealer.ctrl.data"));
		if (!ctrl.start())
		{
			dcode.stop();
			throw new IOException("control stand-in: port " + settings.getProperty("dealer.ctrl.port") + " can't be bound");
		}
		System.out.println("[dealer stand-in] DCode on " + settings.getProperty("dealer.dcode.port").trim() + ", control on "
			+ settings.getProperty("dealer.ctrl.port").trim());
		return new DealerStandIn(dcode, ctrl);
	}

	public void stop()
	{
		ctrl.stop();
		dcode.stop();
	}

	private static ServerConfig serverConfig(Properties settings, String portKey)
	{
		ServerConfig config = new ServerConfig();
		config.setPort(Integer.parseInt(settings.getProperty(portKey).trim()));
		String[] ips = settings.getProperty("dealer.clientIps", "127.0.0.1").split(",");
		for (String name : settings.getProperty("dealer.clients", "QT01-QG").split(","))
		{
			if (name.trim().length() > 0)
			{
				config.addClient(new ClientEntry(name.trim(), "", ips));
			}
		}
		return config;
	}
}
