/*
 * Logs a dealer in by sending the name and password as an IP_QG3027 to the trade handler. When
 * that succeeds with check type 0, each of the dealer's role names is looked up in the role
 * registry and its functions are registered on a DealerProfile. The dealer and its roles are then
 * set on the reply, and the profile is registered in the registry.
 */
package unnamed;

import allone.quote.terminal.v01.comm.DB.QT_DealerRole;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG3027;
import allone.quote.terminal.v01.comm.ipop.OP_QG3027;
import allone.quote.terminal.v01.dealer.comm.DealerProfile;
import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.OPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.ipop.IP_DealerServ5001;
import allone.quote.terminal.v01.dealer.comm.ipop.OP_DealerServ5001;

import java.util.Arrays;
import java.util.ArrayList;
import java.util.Iterator;

public class DealerServ5001Handler extends DealerServiceHandler {

	@Override
	protected OPFather4Dealer handle(IPFather4Dealer ip) {
		IP_DealerServ5001 ip2 = (IP_DealerServ5001)ip;
		OP_DealerServ5001 op = new OP_DealerServ5001(ip2);
		
		//prepare parameter
		IP_QG3027 ip3 = new IP_QG3027();
		ip3.setDealerName(ip2.getDealerName());
		ip3.setPassword(ip2.getPassword());
		
		//run in QT context
		DealerTradeHandler tm = ManagerRegistry.getTradeManager();
		OP_QG3027 op2 = null;
		OPFather4QT op3 = tm.execute(ip3, ip2.getDealerName(),ip2.getIpAddress());
		
		//format return value
		if(op3.isSucceed()){
			op2 = (OP_QG3027)op3;
			// Any other check type is still a successful reply carrying that type as the result,
			// but with no dealer, no roles and no registered profile.
			if(op2.getChecktype() == 0){
				DealerProfile dp = new DealerProfile(op2.getDealer());
				ArrayList list = new ArrayList();
				Iterator iter = Arrays.asList(dp.getRoleNames()).iterator();
				while(iter.hasNext())
				{
					QT_DealerRole qdr = ManagerRegistry.getRoleRegistry().getRole((String)iter.next());
					list.add(qdr);
					dp.registerLevels(qdr.getFunctions());
				}
				op.setDealer(op2.getDealer());
				// The roles keep the order of the profile's role names.
				op.setDealerRole((QT_DealerRole[])list.toArray(new QT_DealerRole[0]));
				ManagerRegistry.getRoleRegistry().registerDealer(dp);
			}
			op.setResult(op2.getChecktype());
			op.setSucceed(true);
		}else{
			op.setErrCode(op3.getErrCode());
			op.setErrMessage(op3.getErrMessage());
			op.setSucceed(false);
		}
		
		return op;
	}

}
