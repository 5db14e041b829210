/*
 * Serializable pair of a start time and an added gap, the same two values OP_CQTS1000 uses for
 * ping. Both default to 0.
 */
package allone.quote.terminal.v01.CQTS.comm.structs;

import java.io.Serializable;

public class Echo implements Serializable
{

	private static final long serialVersionUID = 6817785636287218347L;
	private long startTime;
	private long addedGap;

	public long getStartTime()
	{
		return startTime;
	}

	public void setStartTime(long startTime)
	{
		this.startTime = startTime;
	}

	public long getAddedGap()
	{
		return addedGap;
	}

	public void setAddedGap(long addedGap)
	{
		this.addedGap = addedGap;
	}

}
