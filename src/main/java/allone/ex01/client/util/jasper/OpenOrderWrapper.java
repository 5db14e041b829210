/*
 * Adds account-derived columns to a row whose original bean is an OpenOrdersDetails: group name,
 * the user's real name and the aeid. Each getter converts the row's account to a Long and looks it
 * up in the AccountRegistry singleton, returning null when a lookup finds nothing.
 */
package allone.ex01.client.util.jasper;

import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.GroupConfig;
import jedi.v7.comm.datastruct.DB.UserLogin;
import jedi.v7.report.server.struct.OpenOrdersDetails;

import unnamed.AccountRegistry;
import unnamed.GroupState;

public class OpenOrderWrapper extends JasperBeanWrapper {
	
	public OpenOrderWrapper() {
	}

	public String getGroupName() {
		GroupState groupState = AccountRegistry.getInstance().getGroupByAccount(Long.valueOf(((OpenOrdersDetails) getOrigBean()).getAccount()));
		if (groupState != null) {
			GroupConfig groupConfig = groupState.getConfig();
			if (groupConfig != null) {
				return groupConfig.getGroupName();
			}
		}
		return null;
	}

	/**
	 * Two lookups: the account to its AccountStore, then that store's aeid to a UserLogin whose
	 * real name is returned.
	 */
	public String getUserName() {
		AccountStore accountStore = AccountRegistry.getInstance().getAccount(Long.valueOf(((OpenOrdersDetails) getOrigBean()).getAccount()));
		if (accountStore != null) {
			UserLogin userLogin = AccountRegistry.getInstance().getLogin(accountStore.getAeid());
			if (userLogin != null) {
				return userLogin.getRealName();
			}
		}
		return null;
	}

	public String getAeid() {
		AccountStore accountStore = AccountRegistry.getInstance().getAccount(Long.valueOf(((OpenOrdersDetails) getOrigBean()).getAccount()));
		if (accountStore != null) {
			return accountStore.getAeid();
		}
		return null;
	}
}
