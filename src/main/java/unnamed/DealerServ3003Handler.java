/*
 * Builds an IP_QG3901 from the request's instrument, accept flag and hash ID and executes it
 * through the trade manager for the dealer's name and IP address. The reply holds only the success
 * flag and error fields of that result.
 */
package unnamed;

import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG3901;
import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.OPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.ipop.IP_DealerServ3003;
import allone.quote.terminal.v01.dealer.comm.ipop.OP_DealerServ3003;

public class DealerServ3003Handler extends DealerServiceHandler {

	@Override
	protected OPFather4Dealer handle(IPFather4Dealer ipFather) {
		IP_DealerServ3003 ip_DealerServ3003 = (IP_DealerServ3003) ipFather;
		OP_DealerServ3003 op_DealerServ3003 = new OP_DealerServ3003(ip_DealerServ3003);
		
		// The outgoing request type is IP_QG3901, even though this handler serves 3003 requests.
		IP_QG3901 ip = new IP_QG3901();
		ip.setInstrument(ip_DealerServ3003.getInstrument());
		ip.setAccept(ip_DealerServ3003.isAccept());
		ip.setHash_Id(ip_DealerServ3003.getHashId());
		OPFather4QT opFather = ManagerRegistry.getTradeManager().execute(ip, ip_DealerServ3003.getDealerName(), ip_DealerServ3003.getIpAddress());
		
		op_DealerServ3003.setSucceed(opFather.isSucceed());
		op_DealerServ3003.setErrCode(opFather.getErrCode());
		op_DealerServ3003.setErrMessage(opFather.getErrMessage());
		
		return op_DealerServ3003;
	}

}
