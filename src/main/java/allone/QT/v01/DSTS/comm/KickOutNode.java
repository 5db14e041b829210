package allone.QT.v01.DSTS.comm;

import java.io.Serializable;

/**
 * Sent to a dealer connection that is replaced by a login of the same dealer elsewhere.
 */
public class KickOutNode implements Serializable
{
	private static final long serialVersionUID = 8040340243757874301L;

	private String kickerIp;

	public String getKickerIp()
	{
		return kickerIp;
	}

	public void setKickerIp(String kickerIp)
	{
		this.kickerIp = kickerIp;
	}
}
