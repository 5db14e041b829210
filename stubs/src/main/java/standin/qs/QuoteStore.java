// Stand-in for the quote server's data (QS): latest quote of each instrument and its bars of each cycle, built with the project's HistoricDataBuilder.
package standin.qs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import jedi.v7.quote.common.HistoricData;
import jedi.v7.quote.common.HistoricDataBuilder;
import jedi.v7.quote.common.QuoteData;

/**
 * Every tick goes through {@link #add}: it becomes the instrument's latest quote (with the day's
 * open, high, low and the previous day's close) and is folded into a bar of each cycle. Bars are
 * kept oldest first, at most maxBars of each.
 */
public class QuoteStore
{
	private final HistoricDataBuilder builder = new HistoricDataBuilder();

	private final int[] cycles;

	private final int maxBars;

	private final Map<String, QuoteData> latest = new HashMap<String, QuoteData>();

	/** instrument + "|" + cycle -> bars, oldest first */
	private final Map<String, ArrayList<HistoricData>> bars = new HashMap<String, ArrayList<HistoricData>>();

	private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");

	public QuoteStore(int[] cycles, int maxBars)
	{
		this.cycles = cycles;
		this.maxBars = maxBars;
		dayFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
	}

	public int[] getCycles()
	{
		return cycles;
	}

	/**
	 * Takes the tick, fills in what a quote carries beside bid and ask (trade day, day's open, high,
	 * low, previous close, tradeable) and builds the bars. Returns the completed quote; a tick older
	 * than the instrument's latest one is kept out of the bars (the builder refuses it).
	 */
	public synchronized QuoteData add(QuoteData tick)
	{
		QuoteData quote = tick;
		if (quote.getQuoteDay() == null || quote.getQuoteDay().length() == 0)
		{
			quote.setQuoteDay(dayFormat.format(quote.getQuoteTime()));
		}
		QuoteData last = latest.get(quote.getInstrument());
		if (last == null || !quote.getQuoteDay().equals(last.getQuoteDay()))
		{
			quote.setOpenPrice(quote.getBid());
			quote.setHighPrice(quote.getBid());
			quote.setLowPrice(quote.getBid());
			quote.setYclosePrice(last == null ? quote.getBid() : last.getBid());
		}
		else
		{
			quote.setOpenPrice(last.getOpenPrice());
			quote.setHighPrice(Math.max(last.getHighPrice(), quote.getBid()));
			quote.setLowPrice(Math.min(last.getLowPrice(), quote.getBid()));
			quote.setYclosePrice(last.getYclosePrice());
		}
		quote.setLastBid(last == null ? quote.getBid() : last.getBid());
		quote.setTradeable(true);
		quote.setClose(false);
		latest.put(quote.getInstrument(), quote);

		for (int i = 0; i < cycles.length; i++)
		{
			ArrayList<HistoricData> list = series(quote.getInstrument(), cycles[i]);
			HistoricData bar = list.isEmpty() ? null : list.get(list.size() - 1);
			try
			{
				HistoricData next = builder.update(bar, quote, cycles[i]);
				if (bar == null || next.isNew())
				{
					list.add(next);
					if (list.size() > maxBars)
					{
						list.remove(0);
					}
				}
				else
				{
					list.set(list.size() - 1, next);
				}
			}
			catch (Exception e)
			{
				// an old or closed quote makes no bar
			}
		}
		return quote;
	}

	public synchronized QuoteData[] getLatestQuotes()
	{
		return latest.values().toArray(new QuoteData[0]);
	}

	/**
	 * The newest bars of the cycle, oldest first; limit 0 or less gives all.
	 */
	public synchronized List<HistoricData> getBars(String instrument, int cycle, int limit)
	{
		return tail(series(instrument, cycle), series(instrument, cycle).size(), limit);
	}

	/**
	 * The newest bars that start before endTime, oldest first.
	 */
	public synchronized List<HistoricData> getBarsBefore(String instrument, int cycle, long endTime, int limit)
	{
		ArrayList<HistoricData> list = series(instrument, cycle);
		int end = 0;
		while (end < list.size() && list.get(end).getDataTime() < endTime)
		{
			end++;
		}
		return tail(list, end, limit);
	}

	private static List<HistoricData> tail(ArrayList<HistoricData> list, int end, int limit)
	{
		int from = limit > 0 ? Math.max(0, end - limit) : 0;
		return new ArrayList<HistoricData>(list.subList(from, end));
	}

	private ArrayList<HistoricData> series(String instrument, int cycle)
	{
		String key = instrument + "|" + cycle;
		ArrayList<HistoricData> list = bars.get(key);
		if (list == null)
		{
			list = new ArrayList<HistoricData>();
			bars.put(key, list);
		}
		return list;
	}
}
