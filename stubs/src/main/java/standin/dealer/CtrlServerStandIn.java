// Stand-in for the control server whose system config, market open times and instruments QG's ConfigSyncThread pulls (QG8001/8003/8004).
package standin.dealer;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

import allone.quote.terminal.v01.QG.forCtrl.client.ipop.IP_QG8001;
import allone.quote.terminal.v01.QG.forCtrl.client.ipop.IP_QG8003;
import allone.quote.terminal.v01.QG.forCtrl.client.ipop.IP_QG8004;
import allone.quote.terminal.v01.QG.forCtrl.client.ipop.OP_QG8001;
import allone.quote.terminal.v01.QG.forCtrl.client.ipop.OP_QG8003;
import allone.quote.terminal.v01.QG.forCtrl.client.ipop.OP_QG8004;
import allone.quote.terminal.v01.comm.DB.QT_Instrument;
import allone.quote.terminal.v01.comm.DB.QT_MarketOpenTime;
import allone.quote.terminal.v01.comm.DB.QT_SystemConfig;

import unnamed.AttributeStore;
import unnamed.ServerConfig;
import unnamed.ServerCore;

/**
 * The control server on the project's multi-net server (ServerCore). It is the master copy of the
 * quote gateway's settings, kept in a properties file: "systemConfig.FIELD" (QG8001),
 * "marketOpenTime.TYPE.FIELD" (QG8003) and "instrument.NAME.FIELD" (QG8004), FIELD being a property
 * of QT_SystemConfig, QT_MarketOpenTime or QT_Instrument. The file is read on every request, so
 * an edit reaches QG at its next sync.
 */
public class CtrlServerStandIn implements AttributeStore
{
	private final ServerCore server;

	private final java.io.File dataFile;

	public CtrlServerStandIn(ServerConfig config, java.io.File dataFile)
	{
		this.server = new ServerCore(config, this);
		this.dataFile = dataFile;
	}

	public boolean start()
	{
		return server.start();
	}

	public void stop()
	{
		server.stop();
	}

	@Override
	public void set(String clientName, Object value)
	{
	}

	@Override
	public Object get(String clientName, Object request)
	{
		try
		{
			Properties data = standin.Main.readProperties(dataFile);
			if (request instanceof IP_QG8001)
			{
				OP_QG8001 op = new OP_QG8001((IP_QG8001) request);
				QT_SystemConfig config = new QT_SystemConfig();
				Map<String, String> fields = group(data, "systemConfig.").get("");
				if (fields != null)
				{
					fill(config, fields);
				}
				op.setSystemConfig(config);
				op.setSucceed(true);
				return op;
			}
			if (request instanceof IP_QG8003)
			{
				OP_QG8003 op = new OP_QG8003((IP_QG8003) request);
				List<QT_MarketOpenTime> times = new ArrayList<QT_MarketOpenTime>();
				for (Map.Entry<String, Map<String, String>> entry : group(data, "marketOpenTime.").entrySet())
				{
					QT_MarketOpenTime time = new QT_MarketOpenTime();
					time.setMarketOpenTimeType(entry.getKey());
					fill(time, entry.getValue());
					times.add(time);
				}
				op.setMarketOpenTimes(times.toArray(new QT_MarketOpenTime[0]));
				op.setSucceed(true);
				return op;
			}
			if (request instanceof IP_QG8004)
			{
				OP_QG8004 op = new OP_QG8004((IP_QG8004) request);
				List<QT_Instrument> instruments = new ArrayList<QT_Instrument>();
				for (Map.Entry<String, Map<String, String>> entry : group(data, "instrument.").entrySet())
				{
					QT_Instrument instrument = new QT_Instrument();
					instrument.setInstrument(entry.getKey());
					fill(instrument, entry.getValue());
					instruments.add(instrument);
				}
				op.setInstruments(instruments.toArray(new QT_Instrument[0]));
				op.setSucceed(true);
				return op;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The keys under prefix grouped by their name part: "p.NAME.FIELD" gives NAME -> FIELD -> value,
	 * "p.FIELD" gives "" -> FIELD -> value. Names may hold dots up to the last one.
	 */
	private static Map<String, Map<String, String>> group(Properties data, String prefix)
	{
		Map<String, Map<String, String>> groups = new LinkedHashMap<String, Map<String, String>>();
		for (String key : new TreeSet<String>(data.stringPropertyNames()))
		{
			if (!key.startsWith(prefix))
			{
				continue;
			}
			String rest = key.substring(prefix.length());
			int dot = rest.lastIndexOf('.');
			String name = dot < 0 ? "" : rest.substring(0, dot);
			if (!groups.containsKey(name))
			{
				groups.put(name, new LinkedHashMap<String, String>());
			}
			groups.get(name).put(rest.substring(dot + 1), data.getProperty(key).trim());
		}
		return groups;
	}

	/**
	 * Sets each field through its setter (setFIELD, letter case ignored), the text turned into the
	 * setter's int, long, double or String.
	 */
	private static void fill(Object bean, Map<String, String> fields) throws Exception
	{
		for (Iterator<Map.Entry<String, String>> it = fields.entrySet().iterator(); it.hasNext();)
		{
			Map.Entry<String, String> field = it.next();
			Method setter = null;
			for (Method method : bean.getClass().getMethods())
			{
				if (method.getParameterTypes().length == 1 && method.getName().equalsIgnoreCase("set" + field.getKey()))
				{
					setter = method;
				}
			}
			if (setter == null)
			{
				throw new IllegalArgumentException(bean.getClass().getSimpleName() + " has no field " + field.getKey());
			}
			Class<?> type = setter.getParameterTypes()[0];
			String text = field.getValue();
			if (type == int.class)
			{
				setter.invoke(bean, Integer.valueOf(text));
			}
			else if (type == long.class)
			{
				setter.invoke(bean, Long.valueOf(text));
			}
			else if (type == double.class)
			{
				setter.invoke(bean, Double.valueOf(text));
			}
			else
			{
				setter.invoke(bean, text);
			}
		}
	}
}
