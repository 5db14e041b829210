/*
 * Obtains a new sid and pin for a dealer from TradeCaptain, stores the sid on the dealer record
 * through DealerDao, and returns both in the reply. Requests are refused while the role registry
 * is not ready or when the dealer or its name is null. Once the record is updated, a
 * ReloadNotifier thread is started.
 */
package unnamed;

import allone.quote.terminal.v01.comm.DB.QT_Dealer;
import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.OPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.ipop.IP_DealerServ3401;
import allone.quote.terminal.v01.dealer.comm.ipop.OP_DealerServ3401;

import dynamic.code.comm.ipop.server.IP_DCodeServer1001;
import dynamic.code.comm.ipop.server.OP_DCodeServer1001;

public class DealerServ3401Handler extends DealerServiceHandler {

	@Override
	protected OPFather4Dealer handle(IPFather4Dealer ipFather) {
		IP_DealerServ3401 ip_DealerServ3401 = (IP_DealerServ3401) ipFather;
		OP_DealerServ3401 op_DealerServ3401 = new OP_DealerServ3401(ip_DealerServ3401);
		
		if (!ManagerRegistry.getRoleRegistry().isReady()) {
			op_DealerServ3401.setSucceed(false);
			op_DealerServ3401.setErrCode("ERR_SYSTEMRELOADING");
			op_DealerServ3401.setErrMessage("Dealer sevice is reloading!");
			return op_DealerServ3401;
		}
		
		// A missing dealer or dealer name fails with ERR_HaveNullValue, and no error message is
		// set.
		if (ip_DealerServ3401.getDealer() == null || ip_DealerServ3401.getDealer().getDealerName() == null) {
			op_DealerServ3401.setSucceed(false);
			op_DealerServ3401.setErrCode("ERR_HaveNullValue");
			return op_DealerServ3401;
		}
		try {
			IP_DCodeServer1001 requestMessage = new IP_DCodeServer1001();
			OP_DCodeServer1001 replyMessage = (OP_DCodeServer1001) TradeCaptain.getInstance().sendCode(requestMessage);
			// A failed code request ends here, before the database is touched, and passes the code
			// server's error fields through.
			if (!replyMessage.isSucceed()) {
				op_DealerServ3401.setSucceed(false);
				op_DealerServ3401.setErrCode(replyMessage.getErrCode());
				op_DealerServ3401.setErrMessage(replyMessage.getErrMessage());
				return op_DealerServ3401;
			}
			
			DealerDao dealerDao = (DealerDao) QuoteGateway2.getDb().getDao(DealerDao.class);
			QT_Dealer dealer = ip_DealerServ3401.getDealer();
			// The sid is written onto the dealer object taken from the request, and that same
			// object is what update receives.
			dealer.setSid(replyMessage.getSid());
			dealerDao.update(dealer);
			// The notifier starts only after update returns. If update throws, the catch below
			// reports ERR_TradeFailed and no notifier runs.
			ReloadNotifier reloadNotifier = new ReloadNotifier(this);
			reloadNotifier.start();
			
			op_DealerServ3401.setSid(replyMessage.getSid());
			op_DealerServ3401.setPin(replyMessage.getPin());
			op_DealerServ3401.setSucceed(replyMessage.isSucceed());
			op_DealerServ3401.setErrCode(replyMessage.getErrCode());
			op_DealerServ3401.setErrMessage(replyMessage.getErrMessage());
		} catch (Exception e) {
			e.printStackTrace();
			op_DealerServ3401.setSucceed(false);
			op_DealerServ3401.setErrCode("ERR_TradeFailed");
			op_DealerServ3401.setErrMessage(e.getMessage());
		}
		
		return op_DealerServ3401;
	}
}
