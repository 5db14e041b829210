/*
 * Holds a bank order and a user bank profile as two independent references, each null until set;
 * unlike the 2011 and 2012 types it has no attachment.
 */
package jedi.v7.bankserver.comm.ipop.gateway;

import jedi.v7.bankserver.comm.BankGWIPFather;
import jedi.v7.bankserver.comm.struct.BankOrder;
import jedi.v7.bankserver.comm.struct.UserBankProfile;

public class IP_BankGW3010 extends BankGWIPFather
{
	private static final long serialVersionUID = 9024818993334838453L;
	
	private BankOrder order;
	private UserBankProfile profile;

	public BankOrder getOrder() {
		return order;
	}

	public void setOrder(BankOrder order) {
		this.order = order;
	}

	public UserBankProfile getProfile() {
		return profile;
	}

	public void setProfile(UserBankProfile profile) {
		this.profile = profile;
	}

}
