/*
 * Updates a dealer record for a QG3025 request through DealerDao.update and replies with
 * OP_QG3025.
 */
package unnamed;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG3025;
import allone.quote.terminal.v01.comm.ipop.OP_QG3025;

/**
 * 更新用户
 * 
 *
 */
public class DealerUpdateHandler extends TransactionalHandler{

	@Override
	protected OPFather4QT doExecute(IPFather4QT ipFather) {
		IP_QG3025 qg = (IP_QG3025)ipFather;
		OP_QG3025 qgop = new OP_QG3025(qg);
		// A missing dealer or dealer name returns ERR_HaveNullValue before any lookup.
		if (qg.getDealer() == null || qg.getDealer().getDealerName() == null) {
			qgop.setErrCode("ERR_HaveNullValue");
			return qgop;
		}
		
		try {
			DealerDao dealerDao = (DealerDao)this.getService(DealerDao.class);
			dealerDao.update(qg.getDealer());
		} catch (Exception e) {
			// Any exception becomes ERR_Unknown with its message and succeed false.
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
