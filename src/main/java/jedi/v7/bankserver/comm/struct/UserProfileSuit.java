package jedi.v7.bankserver.comm.struct;

import java.io.Serializable;

/**
 * A user's bank profile together with its trade-rule suit.
 */
public class UserProfileSuit implements Serializable
{
	private static final long serialVersionUID = 1L;

	private UserBankProfile profile;

	public UserBankProfile getProfile()
	{
		return profile;
	}

	public void setProfile(UserBankProfile profile)
	{
		this.profile = profile;
	}
}
