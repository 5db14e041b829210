/*
 * Clears an account's entry in AccountEventCache when an attribute message has attribute ID 0 and
 * the account is in AccountRegistry. Any other attribute ID, or an unknown account, leaves
 * everything unchanged.
 */
package unnamed;

import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.information.InforFather;
import jedi.v7.trade.comm.infor.Info_TRADESERV1008;

public class AccountAttrHandler extends InforHandler2 {
	
	@Override
	public void handle(InforFather ifather) {
		Info_TRADESERV1008 info = (Info_TRADESERV1008) ifather;
		
		if (info.getAttrID() == 0) {
			clearAccount(info.getAccount());
		}
	}
	
	private void clearAccount(long accountId) {
		AccountStore account = AccountRegistry.getInstance().getAccount(new Long(accountId));
		if (account == null) {
			return;
		}
		AccountEventCache.getInstance().clearAccount(accountId);		
	}
	
}
