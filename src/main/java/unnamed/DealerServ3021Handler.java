/*
 * Forwards the wrapped IP_QG3021 of a dealer request to the trade manager under the dealer's name
 * and IP address, then copies the result's success flag and error fields into the reply. A
 * successful trade also starts a ServiceReadyWaiter3021 thread that reloads the role registry.
 */
package unnamed;

import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG3021;
import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.OPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.ipop.IP_DealerServ3021;
import allone.quote.terminal.v01.dealer.comm.ipop.OP_DealerServ3021;

public class DealerServ3021Handler extends DealerServiceHandler {

	@Override
	protected OPFather4Dealer handle(IPFather4Dealer ipFather) {
		IP_DealerServ3021 ip_DealerServ3021 = (IP_DealerServ3021) ipFather;
		OP_DealerServ3021 op_DealerServ3021 = new OP_DealerServ3021(ip_DealerServ3021);
		
		IP_QG3021 ip = ip_DealerServ3021.getIp();
		OPFather4QT opFather = ManagerRegistry.getTradeManager().execute(ip, ip_DealerServ3021.getDealerName(), ip_DealerServ3021.getIpAddress());
		// On success a background thread reloads the roles. The reply is returned at once without
		// waiting for it.
		if (opFather.isSucceed()) {
			ServiceReadyWaiter3021 serviceReadyWaiter = new ServiceReadyWaiter3021(this);
			serviceReadyWaiter.start();
		}
		// The reply reflects the trade alone. A later reload, whether it succeeds or retries, does
		// not change it.
		op_DealerServ3021.setSucceed(opFather.isSucceed());
		op_DealerServ3021.setErrCode(opFather.getErrCode());
		op_DealerServ3021.setErrMessage(opFather.getErrMessage());
		
		return op_DealerServ3021;
	}
}
