package unnamed;

import allone.QT.v01.DSTS.comm.KickBySysNode;
import allone.QT.v01.DSTS.comm.KickOutNode;
import allone.quote.terminal.v01.comm.InforFather4QT;

/**
 * Callbacks of a dealer station's connection to the DSTS.
 */
public interface ClientListener {

	/** a notice pushed by the server */
	public void onInfo(InforFather4QT info);

	/** any other object pushed by the server */
	public void onObject(Object obj);

	/** the connection was made again */
	public void onReconnect();

	/** the same dealer logged in elsewhere */
	public void onKickedOut(KickOutNode kick);

	/** the server closed the connection */
	public void onKickedBySystem(KickBySysNode node);

	/** bytes read and written so far, and the read rate */
	public void onStats(long readBytes, long writeBytes, double readRate);
}
