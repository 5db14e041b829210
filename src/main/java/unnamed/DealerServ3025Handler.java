/*
 * Sends the wrapped IP_QG3025 to the trade manager with the dealer's name and IP address and
 * returns a reply carrying the result's success flag and error fields.
 */
package unnamed;

import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG3025;
import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.OPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.ipop.IP_DealerServ3025;
import allone.quote.terminal.v01.dealer.comm.ipop.OP_DealerServ3025;

public class DealerServ3025Handler extends DealerServiceHandler {

	@Override
	protected OPFather4Dealer handle(IPFather4Dealer ipFather) {
		IP_DealerServ3025 ip_DealerServ3025 = (IP_DealerServ3025) ipFather;
		OP_DealerServ3025 op_DealerServ3025 = new OP_DealerServ3025(ip_DealerServ3025);
		
		IP_QG3025 ip = ip_DealerServ3025.getIp();
		OPFather4QT opFather = ManagerRegistry.getTradeManager().execute(ip, ip_DealerServ3025.getDealerName(), ip_DealerServ3025.getIpAddress());
		// A successful trade starts ServiceReadyWaiter3025, and the reply is returned at once.
		// That thread only waits for the registry to report ready and does not reload it.
		if (opFather.isSucceed()) {
			ServiceReadyWaiter3025 serviceReadyWaiter = new ServiceReadyWaiter3025(this);
			serviceReadyWaiter.start();
		}
		op_DealerServ3025.setSucceed(opFather.isSucceed());
		op_DealerServ3025.setErrCode(opFather.getErrCode());
		op_DealerServ3025.setErrMessage(opFather.getErrMessage());
		
		return op_DealerServ3025;
	}
}
