/*
 * Request for one instrument's historic data, given a cycle, a start time and a flag for fetching
 * more. OP_CQTS1012 is built from it.
 */
package allone.quote.terminal.v01.CQTS.comm.ipop;

public class IP_CQTS1012 extends CQTSIPFather
{

	private static final long serialVersionUID = 4015199029444407426L;
	/**
	 * Unset fields keep the defaults null, 0, false and 0. A receiver therefore can't tell an
	 * unset cycle or fromTime from an explicit 0.
	 */
	private String instrument;
	private int cycle;
	private boolean toGetMore;
	private long fromTime;

	public String getInstrument()
	{
		return instrument;
	}

	public void setInstrument(String instrument)
	{
		this.instrument = instrument;
	}

	public int getCycle()
	{
		return cycle;
	}

	public void setCycle(int cycle)
	{
		this.cycle = cycle;
	}

	public boolean isToGetMore()
	{
		return toGetMore;
	}

	public void setToGetMore(boolean toGetMore)
	{
		this.toGetMore = toGetMore;
	}

	public long getFromTime()
	{
		return fromTime;
	}

	public void setFromTime(long fromTime)
	{
		this.fromTime = fromTime;
	}
}
