/*
 * Carries a user's bank profile in a dealer message; setting the profile also copies its account
 * and user type into the inherited routing fields, so the profile must not be null.
 */
package jedi.v7.bankserver.comm.infor.dealer;

import jedi.v7.bankserver.comm.struct.UserBankProfile;

/**
 * 
 * 当用户登陆时请求用户信息
 * 
 */
public class INFO_BankServ1001 extends BankServDealerInforFather
{

	private static final long serialVersionUID = -6422927136371607604L;
	
	private UserBankProfile profile;

	public UserBankProfile getProfile()
	{
		return profile;
	}

	public void setProfile(UserBankProfile profile)
	{
		this.profile = profile;
		setAccountAndType(profile.getAccount(), profile.getUserType());
	}
	
	
}
