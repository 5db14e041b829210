// Stand-in for the CADTS server: the buses of the stand-in program, made from its settings.
package standin.cadts;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The CADTS buses named in the settings: "buses" lists their keys (e.g. csts,dealer); for each key
 * bus.KEY.name (the CADTS service name its proxies give), bus.KEY.host (default 127.0.0.1),
 * bus.KEY.cmdPort and bus.KEY.dataPort. One relay core serves them all.
 */
public class CadtsRelay
{
	private final Map<String, CadtsBus> buses = new LinkedHashMap<String, CadtsBus>();

	/**
	 * Makes and starts every bus of the settings.
	 */
	public static CadtsRelay start(Properties settings) throws IOException
	{
		CadtsRelay relay = new CadtsRelay();
		for (String key : settings.getProperty("buses", "").split(","))
		{
			key = key.trim();
			if (key.isEmpty())
			{
				continue;
			}
			String prefix = "bus." + key + ".";
			CadtsBus bus = new CadtsBus(settings.getProperty(prefix + "name").trim(),
					settings.getProperty(prefix + "host", "127.0.0.1").trim(),
					Integer.parseInt(settings.getProperty(prefix + "cmdPort").trim()),
					Integer.parseInt(settings.getProperty(prefix + "dataPort").trim()));
			relay.buses.put(key, bus);
			bus.start();
		}
		return relay;
	}

	/**
	 * The bus of a settings key (e.g. "csts", "dealer"); null when the settings have none.
	 */
	public CadtsBus getBus(String key)
	{
		return this.buses.get(key);
	}

	public void stop()
	{
		for (CadtsBus bus : this.buses.values())
		{
			bus.stop();
		}
	}
}
