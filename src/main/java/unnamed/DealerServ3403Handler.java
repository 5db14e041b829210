/*
 * Checks a dealer's code against its sid. When the role registry is ready and the dealer, dealer
 * name and code are present, the dealer's sid and the code go to the code server through
 * TradeCaptain. Only its success, or its error code and message, are passed back.
 */
package unnamed;

import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.OPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.ipop.IP_DealerServ3403;
import allone.quote.terminal.v01.dealer.comm.ipop.OP_DealerServ3403;

import dynamic.code.comm.ipop.server.IP_DCodeServer1002;
import dynamic.code.comm.ipop.server.OP_DCodeServer1002;

public class DealerServ3403Handler extends DealerServiceHandler {

	@Override
	protected OPFather4Dealer handle(IPFather4Dealer ip)
	{
		IP_DealerServ3403 ip2 = (IP_DealerServ3403)ip;
		OP_DealerServ3403 op = new OP_DealerServ3403(ip2);
		
		//check if q ready
		if(!ManagerRegistry.getRoleRegistry().isReady()){
			op.setSucceed(false);
			op.setErrCode("ERR_SYSTEMRELOADING");
			op.setErrMessage("gateway sevice is reloading!");
			return op;
		}
		
		if(ip2.getDealer() == null
				|| ip2.getDealer().getDealerName() == null
				|| ip2.getCode() == null)
		{
			// A missing value sets only the error code, leaving the succeed flag as the new reply
			// has it.
			op.setErrCode("ERR_HaveNullValue");
			return op;
				
		}
		
		try{
			TradeCaptain tc = TradeCaptain.getInstance();
			
			//find out sid
			String sid = ip2.getDealer().getSid();
			
			//get code
			String dcd = ip2.getCode();
			
			//normal send request
			IP_DCodeServer1002 ipc = new IP_DCodeServer1002();
			ipc.setSid(sid);
			ipc.setCode(dcd);
			
			OP_DCodeServer1002 opc = (OP_DCodeServer1002)tc.sendCode(ipc);
						
			if(opc.isSucceed())
				op.setSucceed(true);
			else
			{
				op.setErrCode(opc.getErrCode());
				op.setErrMessage(opc.getErrMessage());
				op.setSucceed(false);
			}
		}catch(Exception ex){
			ex.printStackTrace();
			// A failed send, or a reply of another type, ends here as ERR_TradeFailed with the
			// exception's message.
			op.setSucceed(false);
			op.setErrCode("ERR_TradeFailed");
			op.setErrMessage(ex.getMessage());
		}
		
		return op;
	}
	
	

}
