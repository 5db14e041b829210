// Stand-in for the quote server's tick source: reads the tick file (CSV: time, instrument, bid, ask) that the QS stand-in and the feed replay.
package standin.qs;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import jedi.v7.quote.common.QuoteData;

/**
 * One tick a line: "yyyy-MM-dd HH:mm:ss[.SSS],instrument,bid,ask", times in UTC. Lines starting
 * with "#" and the header line ("time,...") are skipped. The ticks come back in file order, each
 * as a QuoteData with instrument, quote time, bid and ask.
 */
public class TickFile
{
	public static List<QuoteData> read(String path) throws IOException, ParseException
	{
		List<QuoteData> ticks = new ArrayList<QuoteData>();
		BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"));
		try
		{
			for (String line = in.readLine(); line != null; line = in.readLine())
			{
				line = line.trim();
				if (line.length() == 0 || line.startsWith("#") || line.startsWith("time,"))
				{
					continue;
				}
				String[] fields = line.split(",");
				if (fields.length != 4)
				{
					throw new ParseException("tick line needs time,instrument,bid,ask: " + line, 0);
				}
				QuoteData tick = new QuoteData();
				tick.setQuoteTime(parseTime(fields[0].trim()));
				tick.setInstrument(fields[1].trim());
				tick.setBid(Double.parseDouble(fields[2].trim()));
				tick.setAsk(Double.parseDouble(fields[3].trim()));
				ticks.add(tick);
			}
		}
		finally
		{
			in.close();
		}
		return ticks;
	}

	/**
	 * "yyyy-MM-dd HH:mm:ss" with optional ".SSS", UTC.
	 */
	public static long parseTime(String text) throws ParseException
	{
		SimpleDateFormat format = new SimpleDateFormat(text.indexOf('.') > 0 ? "yyyy-MM-dd HH:mm:ss.SSS" : "yyyy-MM-dd HH:mm:ss");
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format.parse(text).getTime();
	}

	public static String formatTime(long time)
	{
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format.format(time);
	}
}
