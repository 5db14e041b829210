package jedi.v7.bankserver.comm.ipop.gateway;

import jedi.v7.bankserver.comm.BankGWIPFather;
import jedi.v7.bankserver.comm.struct.BankOrder;
import jedi.v7.bankserver.comm.struct.BankOrderAttachment;
import jedi.v7.bankserver.comm.struct.UserBankProfile;

/**
 * Bundles a bank order, a user bank profile and an order attachment into one BankGWIPFather
 * subclass; each is a plain reference, null until its setter runs.
 */
public class IP_BankGW2012 extends BankGWIPFather
{
	private static final long serialVersionUID = 801559992937348057L;
	private BankOrder order;
	private UserBankProfile profile;
	/**
	 * Can stay null when no attachment is set, so readers should allow for that.
	 */
	private BankOrderAttachment attachment;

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

	public BankOrderAttachment getAttachment() {
		return attachment;
	}

	public void setAttachment(BankOrderAttachment attachment) {
		this.attachment = attachment;
	}
	
	
}
