/*
 * Adds a dealer for a QG3024 request. The dealer, its name and the password are checked first,
 * then passed to DealerAddService.addDealer, and the outcome goes back in OP_QG3024.
 */
package unnamed;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG3024;
import allone.quote.terminal.v01.comm.ipop.OP_QG3024;

/**
 * 新增用户
 * 
 *
 */
public class DealerAddHandler extends TransactionalHandler{

	@Override
	protected OPFather4QT doExecute(IPFather4QT ipFather) {
		IP_QG3024 qg = (IP_QG3024)ipFather;
		OP_QG3024 qgop = new OP_QG3024(qg);
		// Missing fields return ERR_HaveNullValue without looking up the service or setting
		// succeed.
		if (qg.getDealer() == null || qg.getDealer().getDealerName() == null || qg.getPassword() == null) {
			qgop.setErrCode("ERR_HaveNullValue");
			return qgop;
		}
		
		try {
			DealerAddService dealerAddService = (DealerAddService)this.getService(DealerAddService.class);
			dealerAddService.addDealer(qg.getDealer(), qg.getPassword());
		} catch (Exception e) {
			e.printStackTrace();
			qgop.setSucceed(false);
			qgop.setErrCode("ERR_Unknown");
			qgop.setErrMessage(e.getMessage());
			return qgop;
		} 
		qgop.setSucceed(true);
		return qgop;
	}
	
}
