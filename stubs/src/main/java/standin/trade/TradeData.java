// Stand-in for the trade server's database: reads the instruments, groups, accounts and messages of run/standin.
package standin.trade;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import standin.Main;

/**
 * The data files of the trade stand-in: comma separated lines, '#' starts a comment line.
 */
public class TradeData
{
	/**
	 * The lines of a data file, each split at commas into at most the given number of fields
	 * (the last field keeps its commas).
	 */
	public static List<String[]> readLines(File file, int fields) throws IOException
	{
		List<String[]> lines = new ArrayList<String[]>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)))
		{
			String line;
			while ((line = reader.readLine()) != null)
			{
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#"))
				{
					continue;
				}
				String[] parts = line.split(",", fields);
				for (int i = 0; i < parts.length; i++)
				{
					parts[i] = parts[i].trim();
				}
				lines.add(parts);
			}
		}
		return lines;
	}

	/**
	 * Loads every data file named in the trade settings (folder: the settings' folder) into the
	 * state.
	 */
	public static void load(TradeState state, File folder, Properties settings) throws IOException
	{
		for (String[] f : readLines(new File(folder, settings.getProperty("instruments", "instruments.csv")), 13))
		{
			state.addInstrument(f[0], f[1], f[2], f[3], Integer.parseInt(f[4]), Double.parseDouble(f[5]),
					Double.parseDouble(f[6]), Integer.parseInt(f[7]), Double.parseDouble(f[8]),
					Double.parseDouble(f[9]), Double.parseDouble(f[10]), Double.parseDouble(f[11]), f[12]);
		}
		state.registerInstruments();
		for (String[] f : readLines(new File(folder, settings.getProperty("groups", "groups.csv")), 7))
		{
			state.addGroup(f[0], f[1], Double.parseDouble(f[2]), Double.parseDouble(f[3]), Double.parseDouble(f[4]),
					Double.parseDouble(f[5]), Double.parseDouble(f[6]));
		}
		for (String[] f : readLines(new File(folder, settings.getProperty("accounts", "accounts.csv")), 7))
		{
			state.addAccount(f[0], f[1], f[2], Long.parseLong(f[3]), f[4], f[5], Double.parseDouble(f[6]));
		}
		File messages = new File(folder, settings.getProperty("messages", "messages.csv"));
		if (messages.exists())
		{
			for (String[] f : readLines(messages, 3))
			{
				state.addMessage(f[0], f[1], f[2]);
			}
		}
		File configs = new File(folder, settings.getProperty("clientConfigs", "clientconfigs.properties"));
		if (configs.exists())
		{
			Properties values = Main.readProperties(configs);
			for (String key : values.stringPropertyNames())
			{
				state.addClientConfig(key, values.getProperty(key));
			}
		}
	}
}
