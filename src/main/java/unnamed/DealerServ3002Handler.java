/*
 * Builds a fresh IP_QG3002 from a dealer request's instrument and price and runs it through the
 * trade manager under the dealer's name and IP address. It then copies the success flag and error
 * fields into the reply. A request of any other type fails the cast.
 */
package unnamed;

import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG3002;
import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.OPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.ipop.IP_DealerServ3002;
import allone.quote.terminal.v01.dealer.comm.ipop.OP_DealerServ3002;

public class DealerServ3002Handler extends DealerServiceHandler {

	@Override
	protected OPFather4Dealer handle(IPFather4Dealer ipFather) {
		IP_DealerServ3002 ip_DealerServ3002 = (IP_DealerServ3002) ipFather;
		OP_DealerServ3002 op_DealerServ3002 = new OP_DealerServ3002(ip_DealerServ3002);
		
		IP_QG3002 ip = new IP_QG3002();
		ip.setInstrument(ip_DealerServ3002.getInstrument());
		// The request's price is sent as the bid, and the new request gets no other fields.
		ip.setBid(ip_DealerServ3002.getPrice());
		OPFather4QT opFather = ManagerRegistry.getTradeManager().execute(ip, ip_DealerServ3002.getDealerName(), ip_DealerServ3002.getIpAddress());
		
		op_DealerServ3002.setSucceed(opFather.isSucceed());
		op_DealerServ3002.setErrCode(opFather.getErrCode());
		op_DealerServ3002.setErrMessage(opFather.getErrMessage());
		
		return op_DealerServ3002;
	}
}
