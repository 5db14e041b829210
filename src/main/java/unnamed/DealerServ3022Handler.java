/*
 * Executes the wrapped IP_QG3022 for a dealer through the trade manager and reports the trade's
 * success flag and error fields. Requests are refused while the role registry is not ready. A
 * successful trade starts ServiceReadyWaiter3022, which reloads the registry in the background.
 */
package unnamed;

import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG3022;
import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.OPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.ipop.IP_DealerServ3022;
import allone.quote.terminal.v01.dealer.comm.ipop.OP_DealerServ3022;

public class DealerServ3022Handler extends DealerServiceHandler {

	@Override
	protected OPFather4Dealer handle(IPFather4Dealer ipFather) {
		IP_DealerServ3022 ip_DealerServ3022 = (IP_DealerServ3022) ipFather;
		OP_DealerServ3022 op_DealerServ3022 = new OP_DealerServ3022(ip_DealerServ3022);
		
		// While the registry is not ready, the request is rejected with ERR_SYSTEMRELOADING before
		// the trade manager is called. This check also turns away requests that arrive while a
		// reload started by an earlier call is still retrying.
		if (!ManagerRegistry.getRoleRegistry().isReady()) {
			op_DealerServ3022.setSucceed(false);
			op_DealerServ3022.setErrCode("ERR_SYSTEMRELOADING");
			op_DealerServ3022.setErrMessage("Dealer sevice is reloading!");
			return op_DealerServ3022;
		}
		
		IP_QG3022 ip = ip_DealerServ3022.getIp();
		OPFather4QT opFather = ManagerRegistry.getTradeManager().execute(ip, ip_DealerServ3022.getDealerName(), ip_DealerServ3022.getIpAddress());
		// Only a successful trade starts the role registry reload, and the reply does not wait for it.
		if (opFather.isSucceed()) {
			ServiceReadyWaiter3022 serviceReadyWaiter = new ServiceReadyWaiter3022(this);
			serviceReadyWaiter.start();
		}
		op_DealerServ3022.setSucceed(opFather.isSucceed());
		op_DealerServ3022.setErrCode(opFather.getErrCode());
		op_DealerServ3022.setErrMessage(opFather.getErrMessage());
		
		return op_DealerServ3022;
	}
}
