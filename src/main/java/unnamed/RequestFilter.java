/*
 * Decides by packet ID whether a trade-server packet is allowed. Some IDs require a user name or
 * aeid to be in the caller's group set. Others resolve an account ID to its aeid through the
 * account map and write it into the packet, failing when the account is unknown. IDs not listed
 * here are allowed.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

import jedi.v7.comm.datastruct.DB.AccountBasic;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5018;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5023;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5040;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5101;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5102;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5103;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5104;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5105;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5110;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5111;

public class RequestFilter {
	
	/**
	 * Returns false when a check fails. For 5023 and 5101 to 5105, success also writes the
	 * resolved aeid into the packet, so the packet should be passed on only after this call; an
	 * account ID with no entry in toMap returns false.
	 */
	static boolean checkRequestAllowed( IPFather ipFather, HashMap mapAccountBasic, HashMap toMap, HashSet groups ) {
		if ( ipFather.get_ID().equals( "TRADESERV5018" ) ) {
				if( !groups.contains( ((IP_TRADESERV5018)ipFather).getUserName() ) )
					return false;
		}
		else if( ipFather.get_ID().equals( "TRADESERV5023" ) ) {
				IP_TRADESERV5023 ip_TRADESERV5023 = (IP_TRADESERV5023)ipFather;
				long accountID = ip_TRADESERV5023.getAccountID();
				// The long account ID is boxed to Long for the map lookup, so toMap must be keyed
				// by Long; Integer keys of the same value would not match.
				String aeid = lookupAeid( toMap, accountID );
				if( aeid == null )
					return false;
				ip_TRADESERV5023.setAeid( aeid );
				return true;
		}
		else if( ipFather.get_ID().equals( "TRADESERV5040" ) ) {
			if( !groups.contains( ((IP_TRADESERV5040)ipFather).getUserName() ) )
				return false;
		}
		else if( ipFather.get_ID().equals( "TRADESERV5101" ) ) {
			IP_TRADESERV5101 ip_TRADESERV5101 = (IP_TRADESERV5101)ipFather;
			long accountID = ip_TRADESERV5101.getAccountID();
			String aeid = lookupAeid( toMap, accountID );
			if( aeid == null )
				return false;
			ip_TRADESERV5101.setAeid( aeid );
			return true;
		}
		else if( ipFather.get_ID().equals( "TRADESERV5102" ) ) {
			IP_TRADESERV5102 ip_TRADESERV5102 = (IP_TRADESERV5102)ipFather;
			long accountID = ip_TRADESERV5102.getAccountID();
			String aeid = lookupAeid( toMap, accountID );
			if( aeid == null )
				return false;
			ip_TRADESERV5102.setAeid( aeid );
			return true;
		}
		else if( ipFather.get_ID().equals( "TRADESERV5103" ) ) {
			IP_TRADESERV5103 ip_TRADESERV5103 = (IP_TRADESERV5103)ipFather;
			long accountID = ip_TRADESERV5103.getAccountID();
			String aeid = lookupAeid( toMap, accountID );
			if( aeid == null )
				return false;
			ip_TRADESERV5103.setAeid( aeid );
			return true;
		}
		else if( ipFather.get_ID().equals( "TRADESERV5104" ) ) {
			IP_TRADESERV5104 ip_TRADESERV5104 = (IP_TRADESERV5104)ipFather;
			long accountID = ip_TRADESERV5104.getAccountID();
			String aeid = lookupAeid( toMap, accountID );
			if( aeid == null )
				return false;
			ip_TRADESERV5104.setAeid( aeid );
			return true;
		}
		else if( ipFather.get_ID().equals( "TRADESERV5105" ) ) {
			IP_TRADESERV5105 ip_TRADESERV5105 = (IP_TRADESERV5105)ipFather;
			// Same as the cases above, except that this packet type supplies its account through
			// getAccount.
			long accountID = ip_TRADESERV5105.getAccount();
			String aeid = lookupAeid( toMap, accountID );
			if( aeid == null )
				return false;
			ip_TRADESERV5105.setAeid( aeid );
			return true;
		}
		else if( ipFather.get_ID().equals( "TRADESERV5110" ) ) {
			if(!groups.contains(((IP_TRADESERV5110)ipFather).getAeid()))
				return false;
		}
		else if( ipFather.get_ID().equals( "TRADESERV5111" ) ) {			
			IP_TRADESERV5111 ip_TRADESERV5111 = (IP_TRADESERV5111)ipFather;
			long accountID = ip_TRADESERV5111.getAccountID();
			String aeid = lookupAeid( toMap, accountID );	
			// Unlike the lookup cases above, the resolved aeid is not written into the packet; it
			// is only checked against the groups.
			if(!groups.contains(aeid))
				return false;
			return true;
		}
		
		return true;
	}
	
	/**
	 * Returns null when the account ID has no AccountBasic entry; otherwise returns that entry's
	 * aeid.
	 */
	private static String lookupAeid( HashMap toMap, long accountID ) {
		AccountBasic accountBasic = (AccountBasic)toMap.get( accountID );
		if( accountBasic == null )
			return null;
		return accountBasic.getAeid();
	}
	
}
