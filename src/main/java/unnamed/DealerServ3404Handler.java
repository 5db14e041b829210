/*
 * Reports the code state of a sid. After the ready check and a non-null sid, it sends a state
 * query to the code server through TradeCaptain. On success it copies the state, request time and
 * expiry time into the reply; otherwise it copies the server's error.
 */
package unnamed;

import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.OPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.ipop.IP_DealerServ3404;
import allone.quote.terminal.v01.dealer.comm.ipop.OP_DealerServ3404;

import dynamic.code.comm.ipop.server.IP_DCodeServer1005;
import dynamic.code.comm.ipop.server.OP_DCodeServer1005;

public class DealerServ3404Handler extends DealerServiceHandler {

	@Override
	protected OPFather4Dealer handle(IPFather4Dealer ip) {
		IP_DealerServ3404 ip2 = (IP_DealerServ3404)ip;
		OP_DealerServ3404 op = new OP_DealerServ3404(ip2);
		
		//check if q ready
		if(!ManagerRegistry.getRoleRegistry().isReady()){
			op.setSucceed(false);
			op.setErrCode("ERR_SYSTEMRELOADING");
			op.setErrMessage("gateway sevice is reloading!");
			return op;
		}
		
		if(ip2.getSid() == null)
		{
			op.setErrCode("ERR_HaveNullValue");
			return op;
		}
			
		
		try{
			//get sid
			String sid = ip2.getSid();
			
			//send current DCode active state query
			IP_DCodeServer1005 ip3 = new IP_DCodeServer1005();
			ip3.setSid(sid);
			
			OP_DCodeServer1005 op3 = (OP_DCodeServer1005)TradeCaptain.getInstance().sendCode(ip3);
			
			// The times are copied only on success; a failed query leaves them as the new reply
			// holds them.
			if(op3.isSucceed()){
				op.setState(op3.getState());
				op.setRequestTime(op3.getRequestTime());
				op.setExpiredTime(op3.getExpiredTime());
				op.setSucceed(true);
			}else{
				op.setSucceed(false);
				op.setErrCode(op3.getErrCode());
				op.setErrMessage(op3.getErrMessage());
			}
				
			
		}catch(Exception ex){
			ex.printStackTrace();
			// Any exception, including a reply of another type, becomes ERR_TradeFailed with its
			// message.
			op.setSucceed(false);
			op.setErrCode("ERR_TradeFailed");
			op.setErrMessage(ex.getMessage());
		}
	
		return op;
	}

}
