/*
 * Executes the wrapped IP_QG3028 through the trade manager for the dealer's name and IP address
 * and returns a reply holding the trade's success flag and error fields.
 */
package unnamed;

import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG3028;
import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.OPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.ipop.IP_DealerServ3028;
import allone.quote.terminal.v01.dealer.comm.ipop.OP_DealerServ3028;

public class DealerServ3028Handler extends DealerServiceHandler {

	@Override
	protected OPFather4Dealer handle(IPFather4Dealer ipFather) {
		IP_DealerServ3028 ip_DealerServ3028 = (IP_DealerServ3028) ipFather;
		OP_DealerServ3028 op_DealerServ3028 = new OP_DealerServ3028(ip_DealerServ3028);
		
		IP_QG3028 ip = ip_DealerServ3028.getIp();
		OPFather4QT opFather = ManagerRegistry.getTradeManager().execute(ip, ip_DealerServ3028.getDealerName(), ip_DealerServ3028.getIpAddress());
		
		// Only the flag and the error fields are copied; anything else in the trade result is
		// dropped, and no background thread is started.
		op_DealerServ3028.setSucceed(opFather.isSucceed());
		op_DealerServ3028.setErrCode(opFather.getErrCode());
		op_DealerServ3028.setErrMessage(opFather.getErrMessage());
		
		return op_DealerServ3028;
	}
}
