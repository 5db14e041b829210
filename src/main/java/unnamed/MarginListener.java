package unnamed;

import jedi.v7.CSTS.comm.KickOutNode;
import jedi.v7.comm.datastruct.DB.MarginCall;

/**
 * Callback contract for the single listener stored through ListenerRegistry3.setMarginListener.
 * MarginCallHandler calls onMarginCall.
 */
public interface MarginListener {
	void onMarginRefresh();

	void onMarginReset();

	void onMarginCall(MarginCall call);

	void onAccountFrozen(long accountID);

	void onKickOut(KickOutNode notify);

	void onMarginClosed();

	void onMarginUpdated(long accountID, long orderID, double volume);

	void onMarginStart();

	void onMarginStop();

	void onOrderAdded(CqtsNode node);

	void onOrderRemoved(CqtsNode node);
}
