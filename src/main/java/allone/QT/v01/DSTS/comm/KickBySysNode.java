package allone.QT.v01.DSTS.comm;

import java.io.Serializable;

/**
 * Sent to a dealer connection that the server closes.
 */
public class KickBySysNode implements Serializable
{
	private static final long serialVersionUID = 6051621871528137589L;
}
