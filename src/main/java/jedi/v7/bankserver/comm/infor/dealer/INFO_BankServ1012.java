/*
 * Holds a user profile suit for the dealer; setSuit takes the inherited account and user type from
 * suit.getProfile(), so both must be present.
 */
package jedi.v7.bankserver.comm.infor.dealer;

import jedi.v7.bankserver.comm.struct.UserProfileSuit;

public class INFO_BankServ1012 extends BankServDealerInforFather
{
	private static final long serialVersionUID = -452989281586786088L;

	private UserProfileSuit suit;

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
