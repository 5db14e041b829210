/*
 * Holds a user profile suit and a confirmed flag. The flag is set at construction and can be
 * changed later. setSuit copies the profile's account and user type into the parent fields.
 */
package jedi.v7.bankserver.comm.infor.dealer;

import jedi.v7.bankserver.comm.struct.UserProfileSuit;

public class INFO_BankServ1013 extends BankServDealerInforFather
{
	private static final long serialVersionUID = -2977304547366847819L;
	private UserProfileSuit suit;

	private boolean confirmed;

	/**
	 * There is no no-argument constructor, so every instance must state its confirmation when it
	 * is created.
	 */
	public INFO_BankServ1013(boolean confirmed)
	{
		super();
		this.confirmed = confirmed;
	}

	public boolean isConfirmed()
	{
		return confirmed;
	}

	public void setConfirmed(boolean confirmed)
	{
		this.confirmed = confirmed;
	}

	public UserProfileSuit getSuit()
	{
		return suit;
	}

	public void setSuit(UserProfileSuit suit)
	{
		this.suit = suit;
		setAccountAndType(suit.getProfile().getAccount(), suit.getProfile().getUserType());
	}

}
