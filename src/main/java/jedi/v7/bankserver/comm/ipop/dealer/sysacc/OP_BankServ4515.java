/*
 * Holds an array of UserBankProfile entries; unlike its sibling types, its constructor accepts any
 * BankServIPFather rather than only the dealer subtype.
 */
package jedi.v7.bankserver.comm.ipop.dealer.sysacc;

import jedi.v7.bankserver.comm.BankServIPFather;
import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerOPFather;
import jedi.v7.bankserver.comm.struct.UserBankProfile;

public class OP_BankServ4515 extends BankServDealerOPFather
{
	private static final long serialVersionUID = -6751854144479229923L;

	/**
	 * Null until setProfileVec is called; stored and handed back by reference.
	 */
	private UserBankProfile[] profileVec;
	
	public OP_BankServ4515(BankServIPFather ipFather)
	{
		super(ipFather);
	}

	public UserBankProfile[] getProfileVec() {
		return profileVec;
	}

	public void setProfileVec(UserBankProfile[] profileVec) {
		this.profileVec = profileVec;
	}

}
