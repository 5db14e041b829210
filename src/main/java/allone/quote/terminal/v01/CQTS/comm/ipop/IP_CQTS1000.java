/*
 * Ping request. Its start time is stamped at construction, and OP_CQTS1000 copies it to compute
 * elapsed time.
 */
package allone.quote.terminal.v01.CQTS.comm.ipop;

public class IP_CQTS1000 extends CQTSIPFather
{
	private static final long serialVersionUID = -2630286019451286634L;
	long pingStartTime = System.currentTimeMillis();

	public long getPingStartTime()
	{
		return pingStartTime;
	}

	public void setPingStartTime(long pingStartTime)
	{
		this.pingStartTime = pingStartTime;
	}
}
