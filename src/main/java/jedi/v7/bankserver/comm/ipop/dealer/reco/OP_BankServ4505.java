/*
 * Response holding a user profile suit and a lazily created map of extra string values keyed by
 * string. It is built from the request it answers.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import java.util.HashMap;
import java.util.Map;

import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerIPFather;
import jedi.v7.bankserver.comm.ipop.dealer.BankServDealerOPFather;
import jedi.v7.bankserver.comm.struct.UserProfileSuit;

public class OP_BankServ4505 extends BankServDealerOPFather {


    private static final long serialVersionUID = 6218316672715197015L;
    
    private UserProfileSuit suit;
    
    private Map             otherInfo;

    public OP_BankServ4505(BankServDealerIPFather father) {
        super(father);
    }

	public UserProfileSuit getSuit() {
		return suit;
	}

	public void setSuit(UserProfileSuit suit) {
		this.suit = suit;
	}
	
	public String getOtherInfo(String key) {
		// Returns null both when no extra value was ever stored and when the key is missing.
		// Values must be Strings, because the cast throws otherwise.
		if(otherInfo != null) return (String) otherInfo.get(key);
		return null;
	}

	public void setOtherInfo(String key, String value) {
		// The map is created only on the first write, so an instance with no extra values carries
		// no map at all.
		if(otherInfo == null) otherInfo = new HashMap();
		otherInfo.put(key, value);
	}
	
	/**
	 * Returns the live map, or null before the first setOtherInfo. Anything a caller puts here
	 * must be a String for getOtherInfo to read it back.
	 */
	public Map getOtherInfoMap() {
	    return otherInfo;
	}
}
