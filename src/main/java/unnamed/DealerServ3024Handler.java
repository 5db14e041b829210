/*
 * Executes the wrapped IP_QG3024 through the trade manager for the dealer's name and IP address
 * and copies the success flag and error fields into the reply.
 */
package unnamed;

import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG3024;
import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.OPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.ipop.IP_DealerServ3024;
import allone.quote.terminal.v01.dealer.comm.ipop.OP_DealerServ3024;

public class DealerServ3024Handler extends DealerServiceHandler {

	@Override
	protected OPFather4Dealer handle(IPFather4Dealer ipFather) {
		IP_DealerServ3024 ip_DealerServ3024 = (IP_DealerServ3024) ipFather;
		OP_DealerServ3024 op_DealerServ3024 = new OP_DealerServ3024(ip_DealerServ3024);
		
		IP_QG3024 ip = ip_DealerServ3024.getIp();
		OPFather4QT opFather = ManagerRegistry.getTradeManager().execute(ip, ip_DealerServ3024.getDealerName(), ip_DealerServ3024.getIpAddress());
		// On success a ServiceReadyWaiter3024 thread starts and the reply returns without waiting
		// for it. That thread only polls the registry's readiness and never calls reload.
		if (opFather.isSucceed()) {
			ServiceReadyWaiter3024 serviceReadyWaiter = new ServiceReadyWaiter3024(this);
			serviceReadyWaiter.start();
		}
		op_DealerServ3024.setSucceed(opFather.isSucceed());
		op_DealerServ3024.setErrCode(opFather.getErrCode());
		op_DealerServ3024.setErrMessage(opFather.getErrMessage());
		
		return op_DealerServ3024;
	}
}
