/*
 * Passes the wrapped IP_QG3112 to the trade manager with the dealer's name and IP address and
 * returns a reply holding the result's success flag and error fields.
 */
package unnamed;

import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG3112;
import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.OPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.ipop.IP_DealerServ3112;
import allone.quote.terminal.v01.dealer.comm.ipop.OP_DealerServ3112;

public class DealerServ3112Handler extends DealerServiceHandler {

	@Override
	protected OPFather4Dealer handle(IPFather4Dealer ipFather) {
		IP_DealerServ3112 ip_DealerServ3112 = (IP_DealerServ3112) ipFather;
		OP_DealerServ3112 op_DealerServ3112 = new OP_DealerServ3112(ip_DealerServ3112);
		
		IP_QG3112 ip = ip_DealerServ3112.getIp();
		OPFather4QT opFather = ManagerRegistry.getTradeManager().execute(ip, ip_DealerServ3112.getDealerName(), ip_DealerServ3112.getIpAddress());
		
		// The trade result's other contents are not copied, and no reload or wait thread is
		// started.
		op_DealerServ3112.setSucceed(opFather.isSucceed());
		op_DealerServ3112.setErrCode(opFather.getErrCode());
		op_DealerServ3112.setErrMessage(opFather.getErrMessage());
		
		return op_DealerServ3112;
	}
}
