package allone.QT.v01.DSTS.comm;

import java.io.Serializable;

/**
 * Heartbeat between the dealer station and the DSTS; the server echoes it back.
 */
public class DealerPing implements Serializable
{
	private static final long serialVersionUID = 601840280199387167L;

	/**
	 * Set when the ping is created; returnTime is set when the echo comes back.
	 */
	private long startTime = System.currentTimeMillis();
	private long returnTime;

	public long getStartTime()
	{
		return startTime;
	}

	public void pingReturned()
	{
		returnTime = System.currentTimeMillis();
	}

	/**
	 * Round trip in milliseconds, from creation to pingReturned.
	 */
	public long getPing()
	{
		return returnTime - startTime;
	}
}
