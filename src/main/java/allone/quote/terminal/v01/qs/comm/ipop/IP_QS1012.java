/*
 * Extends jedi.v7 IPFather with the same cycle, instrument, and limit as IP_QS1011, plus a long
 * endTime.
 */
package allone.quote.terminal.v01.qs.comm.ipop;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_QS1012 extends IPFather
{
	private static final long serialVersionUID = 2581684131478636047L;

	private int cycle;
	/**
	 * Defaults to 0L when never set, so an unset endTime reads the same as an explicit zero.
	 */
	private long endTime;
	private String instrument;
	private int limit;

	public int getCycle()
	{
		return cycle;
	}

	public void setCycle(int cycle)
	{
		this.cycle = cycle;
	}

	public long getEndTime()
	{
		return endTime;
	}

	public void setEndTime(long endTime)
	{
		this.endTime = endTime;
	}

	public String getInstrument()
	{
		return instrument;
	}

	public void setInstrument(String instrument)
	{
		this.instrument = instrument;
	}

	public int getLimit()
	{
		return limit;
	}

	public void setLimit(int limit)
	{
		this.limit = limit;
	}
}
