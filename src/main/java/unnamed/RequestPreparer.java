package unnamed;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5110;

/**
 * Fills in what a logged-in user's request must carry about him before it leaves the CSTS.
 */
public class RequestPreparer {

	public static void prepare(IPFather ip, String userName) {
		if (ip.get_ID().equalsIgnoreCase("TRADESERV5110"))
			((IP_TRADESERV5110) ip).setAeid(userName);
	}
}
