/*
 * Supplies account context for the bank dialog from global client state: the current language ID
 * serves as login ID, plus the default account store and the login registered for that store's
 * aeid.
 */
package allone.ex01.client.dialog.withdraw.ebank;

import allone.ex01.client.config.ClientLanguageCaptain;
import allone.ex01.client.util.CommDataUtil;

import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.UserLogin;

import unnamed.AccountContext;
import unnamed.AccountRegistry;

final class EbankContextProvider implements AccountContext
{
	public String getLoginId()
	{
		return ClientLanguageCaptain.getCurrentLangID();
	}
	public AccountStore getAccountStore()
	{
		return CommDataUtil.getDefaultAccountStore();
	}
	public UserLogin getUserLogin()
	{
		String aeid = CommDataUtil.getDefaultAccountStore().getAeid();
		return AccountRegistry.getInstance().getLogin(aeid);
	}
}
