/*
 * Reply to a binding request holding the resulting profile, its stream and a map of extra
 * information; each field is null until set, and the map is stored as given, not copied.
 */
package jedi.v7.bankserver.comm.ipop.client;

import java.util.Map;
import jedi.v7.bankserver.comm.BankServIPFather;
import jedi.v7.bankserver.comm.struct.UserBankProfile;
import jedi.v7.bankserver.comm.struct.UserBankProfileStream;

/**
 * Result of a binding: the new profile, its stream and the bank's extra information.
 */
public class OP_BankServ1003 extends BankServClientOPFather
{
	private static final long serialVersionUID = 1L;

	private UserBankProfile profile;
	private UserBankProfileStream stream;
	/**
	 * Raw Map, so keys and values come back as Object and callers must cast what they read.
	 */
	private Map otherInfo;

	public OP_BankServ1003(BankServIPFather father)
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

	public UserBankProfileStream getStream()
	{
		return stream;
	}

	public void setStream(UserBankProfileStream stream)
	{
		this.stream = stream;
	}

	public Map getOtherInfo()
	{
		return otherInfo;
	}

	public void setOtherInfo(Map otherInfo)
	{
		this.otherInfo = otherInfo;
	}
}
