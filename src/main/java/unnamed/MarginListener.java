/*
 * Callback contract for account and connection notices such as margin calls, liquidation,
 * kick-out, lost connection, pings and system open or close. MarginCallHandler calls the one
 * instance held in ListenerRegistry3.
 */
package unnamed;

import jedi.v7.CSTS.comm.KickOutNode;
import jedi.v7.comm.datastruct.DB.MarginCall;

public interface MarginListener {
	void republishQuotes();

	void onServerNotice();

	void onMarginCall(MarginCall call);

	void onLiquidation(long serverDate);

	void onKickOut(KickOutNode notify);

	void onNetLost();

	void onPing(long requestId, long sentTime, double latency);

	void onSystemOpen();

	void onSystemClose();

	void onCqtsStarted(CqtsNode node);

	void onCqtsReconnect(CqtsNode node);
}
