/*
 * Passes the wrapped IP_QG3001 of a dealer request to the trade manager, along with the dealer's
 * name and IP address, and copies the outcome into a reply bound to the request. A request of any
 * other type fails the cast with ClassCastException.
 */
package unnamed;

import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG3001;
import allone.quote.terminal.v01.comm.ipop.OP_QG3001;
import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.OPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.ipop.IP_DealerServ3001;
import allone.quote.terminal.v01.dealer.comm.ipop.OP_DealerServ3001;

public class DealerServ3001Handler extends DealerServiceHandler {

	@Override
	protected OPFather4Dealer handle(IPFather4Dealer ipFather) {
		IP_DealerServ3001 ip_DealerServ3001 = (IP_DealerServ3001) ipFather;
		OP_DealerServ3001 op_DealerServ3001 = new OP_DealerServ3001(ip_DealerServ3001);
		
		IP_QG3001 ip = ip_DealerServ3001.getIp();
		OPFather4QT opFather = ManagerRegistry.getTradeManager().execute(ip, ip_DealerServ3001.getDealerName(), ip_DealerServ3001.getIpAddress());
		// The inner result is attached, cast to OP_QG3001, only on success. On failure the reply
		// carries only the flag and the error fields.
		if (opFather.isSucceed()) {
			op_DealerServ3001.setOp((OP_QG3001) opFather);
		}
		op_DealerServ3001.setSucceed(opFather.isSucceed());
		op_DealerServ3001.setErrCode(opFather.getErrCode());
		op_DealerServ3001.setErrMessage(opFather.getErrMessage());
		
		return op_DealerServ3001;
	}
}
