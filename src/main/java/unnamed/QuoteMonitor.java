/*
 * Process-wide singleton holding the latest quote per instrument. `LoggingQuoteListener.update`
 * writes to it, and the console handler reads it. When an update matches the monitored instrument,
 * the quote is also printed. The formatting methods turn quotes and historic bars into text lines
 * ended by CRLF, with times rendered through one shared `SimpleDateFormat`.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import jedi.v7.quote.common.HistoricData;
import jedi.v7.quote.common.QuoteData;

public class QuoteMonitor
{

	/**
	 * Created eagerly when the class loads, so `getInstance` never returns null.
	 */
	private final static QuoteMonitor instance = new QuoteMonitor();
	/**
	 * Null means nothing is monitored; `equalsIgnoreCase(null)` is false, so updates stay silent
	 * until this is set.
	 */
	private String monitoredInstrument = null;

	/**
	 * Raw map from instrument string to its newest `QuoteData`.
	 */
	private HashMap quotesByInstrument = new HashMap();

	/**
	 * `SimpleDateFormat` is not thread-safe, so `formatTime` locks on it.
	 */
	SimpleDateFormat timeFormat = new SimpleDateFormat("");

	public static QuoteMonitor getInstance()
	{
		return instance;
	}

	public void update(QuoteData qd)
	{
		quotesByInstrument.put(qd.getInstrument(), qd);

		// Case-insensitive: monitoring "abc" echoes quotes for "ABC".
		if (qd.getInstrument().equalsIgnoreCase(monitoredInstrument))
		{
			System.out.println(formatQuote(qd));
		}
	}

	public String formatAllQuotes()
	{
		// Sorts a fresh array of the map's values, leaving the cache untouched.
		return formatQuotes((QuoteData[]) quotesByInstrument.values().toArray(new QuoteData[0]));
	}

	public String formatQuote(QuoteData quoteData)
	{
		StringBuffer result = new StringBuffer();

		result.append(quoteData.getInstrument());
		result.append("");
		result.append(quoteData.getBid());
		result.append("");
		result.append(quoteData.getAsk());
		result.append("");
		result.append(quoteData.getOpenPrice());
		result.append("");
		result.append(quoteData.getHighPrice());
		result.append("");
		result.append(quoteData.getLowPrice());

		result.append( " , Time=");
		// The time is shown formatted and again at the end as raw milliseconds.
		result.append( formatTime(quoteData.getQuoteTime()));

		result.append(" , QuoteDay=");
		result.append(quoteData.getQuoteDay());
		
		result.append(" , mils=");
		result.append(quoteData.getQuoteTime());

		return result.toString();
	}
	
	public String formatHistoricData(HistoricData quoteData)
	{
		StringBuffer result = new StringBuffer();

		result.append("");
		result.append(quoteData.getOpenPrice());
		result.append("");
		result.append(quoteData.getHighPrice());
		result.append("");
		result.append(quoteData.getLowPrice());
		result.append("");
		result.append(quoteData.getClosePrice());

		result.append( " , Time=");
		result.append( formatTime(quoteData.getDataTime()));

		result.append(" , QuoteDay=");
		result.append(quoteData.getQuoteDay());
		
		result.append(" , mils=");
		result.append(quoteData.getDataTime());

		return result.toString();
	}
	
	public String formatHistoricDataArray(HistoricData[] quoteData)
	{
		StringBuffer result = new StringBuffer();
		
		// A null array throws; an empty one yields an empty string.
		for (HistoricData datas:quoteData)
		{
			result.append(formatHistoricData(datas));
			result.append("\r\n");
		}

		return result.toString();
	}

	public String formatQuotes(QuoteData[] quotedatas)
	{
		// Sorts the caller's array in place, so ["b","A","a"] ends up ordered ["A","a","b"].
		Arrays.sort(quotedatas, new InstrumentComparator(this));

		StringBuffer result = new StringBuffer();

		for (int i = 0; i < quotedatas.length; i++)
		{
			result.append(formatQuote(quotedatas[i]));
			result.append("\r\n");
		}

		return result.toString();
	}

	private String formatTime(long time)
	{
		synchronized (timeFormat)
		{

			// The long is treated as epoch milliseconds.
			Date curTime = new Date(time);
			return timeFormat.format(curTime);
		}
	}

	/**
	 * @return the monitoredInstrument
	 */
	public String getMonitoredInstrument()
	{
		return monitoredInstrument;
	}

	/**
	 * @param monitoredInstrument the monitoredInstrument to set
	 */
	public void setMonitoredInstrument(String monitoredInstrument)
	{
		this.monitoredInstrument = monitoredInstrument;
	}

}
