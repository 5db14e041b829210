/*
 * Removes a dealer by name for a QG3030 request through DealerRemoveService.removeDealer and
 * replies with OP_QG3030.
 */
package unnamed;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG3030;
import allone.quote.terminal.v01.comm.ipop.OP_QG3030;

/**
 * 删除用户
 * 
 *
 */
public class DealerRemoveHandler extends TransactionalHandler{

	@Override
	protected OPFather4QT doExecute(IPFather4QT ipFather) {
		IP_QG3030 qg = (IP_QG3030)ipFather;
		OP_QG3030 qgop = new OP_QG3030(qg);
		// Without a name, the service is never looked up and the reply carries ERR_HaveNullValue.
		if (qg.getDealerName() == null) {
			qgop.setErrCode("ERR_HaveNullValue");
			return qgop;
		}
		
		try {
			DealerRemoveService dealerRemoveService = (DealerRemoveService)this.getService(DealerRemoveService.class);
			dealerRemoveService.removeDealer(qg.getDealerName());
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
