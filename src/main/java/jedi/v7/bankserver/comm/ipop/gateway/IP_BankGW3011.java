/*
 * Carries a single UserProfileSuit reference on top of the BankGWIPFather fields; it stays null
 * until setSuit is called.
 */
package jedi.v7.bankserver.comm.ipop.gateway;

import jedi.v7.bankserver.comm.BankGWIPFather;
import jedi.v7.bankserver.comm.struct.UserProfileSuit;

public class IP_BankGW3011 extends BankGWIPFather
{
	private static final long serialVersionUID = 2551446832828020246L;
	private UserProfileSuit suit;

	public UserProfileSuit getSuit() {
		return suit;
	}

	public void setSuit(UserProfileSuit suit) {
		this.suit = suit;
	}

}
