/*
 * Reply that bundles a user's bank profile, the latest stream of that profile and a notice text;
 * the constructor hands the answered request to the superclass, and the three fields stay null
 * until their setters run.
 */
package jedi.v7.bankserver.comm.ipop.client;

import jedi.v7.bankserver.comm.BankServIPFather;
import jedi.v7.bankserver.comm.struct.UserBankProfile;
import jedi.v7.bankserver.comm.struct.UserBankProfileStream;

/**
 * The user's bank profile, its latest stream and the bank notice.
 */
public class OP_BankServ1001 extends BankServClientOPFather
{
	private static final long serialVersionUID = 1L;

	private UserBankProfile profile;
	private UserBankProfileStream profileStream;
	private String notice;

	/**
	 * The request this reply answers goes straight to the superclass constructor.
	 */
	public OP_BankServ1001(BankServIPFather father)
	{
		super(father);
	}

	public UserBankProfile getProfile()
	{
		return profile;
	}

	public void setProfile(UserBankProfile profile)
	{
		this.profile = profile;
	}

	public UserBankProfileStream getProfileStream()
	{
		return profileStream;
	}

	public void setProfileStream(UserBankProfileStream profileStream)
	{
		this.profileStream = profileStream;
	}

	public String getNotice()
	{
		return notice;
	}

	public void setNotice(String notice)
	{
		this.notice = notice;
	}
}
