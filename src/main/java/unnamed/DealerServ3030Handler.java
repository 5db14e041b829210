/*
 * Runs the wrapped IP_QG3030 through the trade manager under the dealer's name and IP address and
 * copies the outcome's success flag and error fields into the reply.
 */
package unnamed;

import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG3030;
import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.OPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.ipop.IP_DealerServ3030;
import allone.quote.terminal.v01.dealer.comm.ipop.OP_DealerServ3030;

public class DealerServ3030Handler extends DealerServiceHandler {

	@Override
	protected OPFather4Dealer handle(IPFather4Dealer ipFather) {
		IP_DealerServ3030 ip_DealerServ3030 = (IP_DealerServ3030) ipFather;
		OP_DealerServ3030 op_DealerServ3030 = new OP_DealerServ3030(ip_DealerServ3030);
		
		IP_QG3030 ip1 = ip_DealerServ3030.getIp();
		OPFather4QT opFather = ManagerRegistry.getTradeManager().execute(ip1, ip_DealerServ3030.getDealerName(), ip_DealerServ3030.getIpAddress());
		// After a successful trade a ServiceReadyWaiter3030 thread starts, and the handler does
		// not wait for it. That thread polls isReady every 10 seconds until it returns true.
		if (opFather.isSucceed()) {
			ServiceReadyWaiter3030 serviceReadyWaiter = new ServiceReadyWaiter3030(this);
			serviceReadyWaiter.start();
		}
		op_DealerServ3030.setSucceed(opFather.isSucceed());
		op_DealerServ3030.setErrCode(opFather.getErrCode());
		op_DealerServ3030.setErrMessage(opFather.getErrMessage());
		
		return op_DealerServ3030;
	}
}
