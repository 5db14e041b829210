package jedi.v7.bankserver.comm.ipop.dealer;

import jedi.v7.bankserver.comm.BankServIPFather;
import jedi.v7.bankserver.comm.struct.UserBankProfile;
import jedi.v7.bankserver.comm.struct.UserBankProfileStream;

/**
 * Holds a user bank profile, its stream record and a notice text. Each field stays null until its
 * setter is called.
 */
public class OP_BankServ4120 extends BankServDealerOPFather
{
	private static final long serialVersionUID = -9049430676300972044L;

	/**
	 * Setters keep the passed objects by reference, so later changes to them show through the
	 * getters. No field is checked for null.
	 */
	private UserBankProfile profile;
	private UserBankProfileStream profileStream;
	private String notice;
	
	/**
	 * OP_BankServ4120  用户银行信息
	 * @param father
	 */
	public OP_BankServ4120(BankServIPFather father)
	{
		super(father);
	}

	/**
	 * 返回 profile 值
	 * @return profile 值 @see UserBankProfile
	 */
	public UserBankProfile getProfile()
	{
		return profile;
	}

	/**
	 * 设置 profile 值
	 * @param profile profile 值 @see UserBankProfile
	 */
	public void setProfile(UserBankProfile profile)
	{
		this.profile = profile;
	}

	/**
	 * 返回 profileStream 值
	 * @return profileStream 值 @see UserBankProfileStream
	 */
	public UserBankProfileStream getProfileStream()
	{
		return profileStream;
	}

	/**
	 * 设置 profileStream 值
	 * @param profileStream profileStream 值 @see UserBankProfileStream
	 */
	public void setProfileStream(UserBankProfileStream profileStream)
	{
		this.profileStream = profileStream;
	}

	/**
	 * 返回 notice 值
	 * @return notice 值 @see String
	 */
	public String getNotice()
	{
		return notice;
	}

	/**
	 * 设置 notice 值
	 * @param notice notice 值 @see String
	 */
	public void setNotice(String notice)
	{
		this.notice = notice;
	}
	
	
}
