/*
 * Ping reply. It copies the request's start time and reports elapsed time plus an adjustable gap.
 */
package allone.quote.terminal.v01.CQTS.comm.ipop;

public class OP_CQTS1000 extends CQTSOPFather
{
	private static final long serialVersionUID = -9059110525152526017L;

	private long startTime;

	private long addTimeGap;

	public OP_CQTS1000(IP_CQTS1000 ipCQTS1000)
	{
		super(ipCQTS1000);
		startTime = ipCQTS1000.getPingStartTime();
	}

	public long getAddTimeGap()
	{
		return addTimeGap;
	}

	public void setAddTimeGap(long addTimeGap)
	{
		this.addTimeGap = addTimeGap;
	}

	public long getStartTime()
	{
		return startTime;
	}

	/**
	 * Example: start 10000, now 10250 and gap 30 give 280. The start was taken on the clock of the
	 * JVM that built the request.
	 */
	public long getPing()
	{
		return (System.currentTimeMillis() - startTime + addTimeGap);
	}
}
