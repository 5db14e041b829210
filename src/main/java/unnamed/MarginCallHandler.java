/*
 * Forwards a margin call notice to the margin listener registered in ListenerRegistry3, but only
 * when AccountRegistry knows the account it names.
 */
package unnamed;

import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.information.InforFather;
import jedi.v7.trade.comm.infor.Info_TRADESERV1013;

public class MarginCallHandler extends InforHandler2 {
	@Override
	public void handle(InforFather container) {
		Info_TRADESERV1013 notify = (Info_TRADESERV1013) container;

		AccountStore account = AccountRegistry.getInstance().getAccount(notify.getAccountID());
		
		// A notice for an unknown account is dropped without any callback.
		if(account == null) {
			return;
		}
		
		MarginListener listener = ListenerRegistry3.getMarginListener();
		listener.onMarginCall(notify.getMarginCall());
	}
}
