/*
 * Handles a dealer's request for a new sid. Once the role registry is ready and the dealer and its
 * name are present, it asks the code server through TradeCaptain for a sid. It then saves the sid
 * on the dealer's QT_Dealer row through DealerDao, starts a ReloadWatcher and returns the sid and
 * pin.
 */
package unnamed;

import allone.quote.terminal.v01.comm.DB.QT_Dealer;
import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.OPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.ipop.IP_DealerServ3402;
import allone.quote.terminal.v01.dealer.comm.ipop.OP_DealerServ3402;

import dynamic.code.comm.ipop.server.IP_DCodeServer1001;
import dynamic.code.comm.ipop.server.OP_DCodeServer1001;

public class DealerServ3402Handler extends DealerServiceHandler{

	@Override
	protected OPFather4Dealer handle(IPFather4Dealer ip) {
		IP_DealerServ3402 serv = (IP_DealerServ3402)ip;
		OP_DealerServ3402 op = new OP_DealerServ3402(serv);
		
		//check if q ready
		if(!ManagerRegistry.getRoleRegistry().isReady()){
			op.setSucceed(false);
			op.setErrCode("ERR_SYSTEMRELOADING");
			op.setErrMessage("QT service is reloading!");
			return op;
		}
		
		//check if parameters valid
		if(serv.getDealer() == null ||
			serv.getDealer().getDealerName() == null){
			// Only the error code is set here; the succeed flag keeps whatever the new reply
			// holds.
			op.setErrCode("ERR_HaveNullValue");
			return op;
		}
		
		try{
			//request a new sid code
			IP_DCodeServer1001 ip2 = new IP_DCodeServer1001();
			OP_DCodeServer1001 op2 = (OP_DCodeServer1001)TradeCaptain.getInstance().sendCode(ip2);
			
			//if fail then failback
			if(!op2.isSucceed()){
				// The code server's own error code and message go back to the dealer, and nothing
				// is saved.
				op.setSucceed(false);
				op.setErrCode(op2.getErrCode());
				op.setErrMessage(op2.getErrMessage());
				return op;
			}
			
			//register sid of the dealer
			DealerDao sv = (DealerDao)QuoteGateway2.getDb().getDao(DealerDao.class);
			QT_Dealer dealer = serv.getDealer();
			dealer.setSid(op2.getSid());
			// The sid is stored before the reply is filled, so a failing update ends in
			// ERR_Unknown with no sid returned.
			sv.update(dealer);
			
			//launch monitor task
			ReloadWatcher watcher = new ReloadWatcher(this);
			watcher.start();
						
			//copy result
			op.setSid(op2.getSid());
			op.setPin(op2.getPin());
			op.setSucceed(op2.isSucceed());
			op.setErrCode(op2.getErrCode());
			op.setErrMessage(op2.getErrMessage());
						
		}catch(Exception ex){
			ex.printStackTrace();
			op.setSucceed(false);
			op.setErrCode("ERR_Unknown");
			op.setErrMessage(ex.getMessage());
		}
				
		return op;
	}

}
