package unnamed;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import jedi.v7.quote.common.HistoricData;
import jedi.v7.quote.common.QuoteData;

public class QuoteMonitor
{

	private final static QuoteMonitor instance = new QuoteMonitor();
	private String monitoredInstrument = null;

	private HashMap quotesByInstrument = new HashMap();

	SimpleDateFormat timeFormat = new SimpleDateFormat("");

	public static QuoteMonitor getInstance()
	{
		return instance;
	}

	public void update(QuoteData qd)
	{
		quotesByInstrument.put(qd.getInstrument(), qd);

		if (qd.getInstrument().equalsIgnoreCase(monitoredInstrument))
		{
			System.out.println(formatQuote(qd));
		}
	}

	public String formatAllQuotes()
	{
		return formatQuotes((QuoteData[]) quotesByInstrument.values().toArray(new QuoteData[0]));
	}

	public String formatQuote(QuoteData quotedata)
	{
		StringBuffer result = new StringBuffer();

		result.append(quotedata.getInstrument());
		result.append("");
		result.append(quotedata.getBid());
		result.append("");
		result.append(quotedata.getAsk());
		result.append("");
		result.append(quotedata.getOpenPrice());
		result.append("");
		result.append(quotedata.getHighPrice());
		result.append("");
		result.append(quotedata.getLowPrice());

		result.append( " , Time=");
		result.append( formatTime(quotedata.getQuoteTime()));

		result.append(" , QuoteDay=");
		result.append(quotedata.getQuoteDay());
		
		result.append(" , mils=");
		result.append(quotedata.getQuoteTime());

		return result.toString();
	}
	
	public String formatHistoricData(HistoricData quotedata)
	{
		StringBuffer result = new StringBuffer();

		result.append("");
		result.append(quotedata.getOpenPrice());
		result.append("");
		result.append(quotedata.getHighPrice());
		result.append("");
		result.append(quotedata.getLowPrice());
		result.append("");
		result.append(quotedata.getClosePrice());

		result.append( " , Time=");
		result.append( formatTime(quotedata.getDataTime()));

		result.append(" , QuoteDay=");
		result.append(quotedata.getQuoteDay());
		
		result.append(" , mils=");
		result.append(quotedata.getDataTime());

		return result.toString();
	}
	
	public String formatHistoricDataArray(HistoricData[] quotedata)
	{
		StringBuffer result = new StringBuffer();
		
		for (HistoricData datas:quotedata)
		{
			result.append(formatHistoricData(datas));
			result.append("\r\n");
		}

		return result.toString();
	}

	public String formatQuotes(QuoteData[] quotedatas)
	{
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
