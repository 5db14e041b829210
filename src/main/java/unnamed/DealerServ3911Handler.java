/*
 * Passes a dealer's wrapped IP_QG3911 request, with the dealer's name and IP address, to the trade
 * handler, and copies only the success flag, error code and error message into the dealer's reply.
 */
package unnamed;

import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG3911;
import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.OPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.ipop.IP_DealerServ3911;
import allone.quote.terminal.v01.dealer.comm.ipop.OP_DealerServ3911;

public class DealerServ3911Handler extends DealerServiceHandler {

	@Override
	protected OPFather4Dealer handle(IPFather4Dealer ip) {
		IP_DealerServ3911 ip2 = (IP_DealerServ3911)ip;
		OP_DealerServ3911 op = new OP_DealerServ3911(ip2);
		
		//prepare parameter
		IP_QG3911 ip3 = ip2.getIp();
		
		//run in QT context
		DealerTradeHandler tm = ManagerRegistry.getTradeManager();
		
		// An exception from execute is not caught here and leaves this method.
		OPFather4QT op2 = tm.execute(ip3, ip2.getDealerName(),ip2.getIpAddress());
			
		//copy value
		op.setSucceed(op2.isSucceed());
		op.setErrCode(op2.getErrCode());
		op.setErrMessage(op2.getErrMessage());
		
		return op;
	}
}
