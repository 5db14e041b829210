/*
 * Stores the dealer operation log from a QG3031 request through DealerOperateLogDao.insert and
 * replies with OP_QG3031.
 */
package unnamed;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG3031;
import allone.quote.terminal.v01.comm.ipop.OP_QG3031;

/**
 * 用户操作日志
 * 
 *
 */
public class DealerLogHandler extends TransactionalHandler{

	@Override
	protected OPFather4QT doExecute(IPFather4QT ipFather) {
		IP_QG3031 qg = (IP_QG3031)ipFather;
		OP_QG3031 qgop = new OP_QG3031(qg);
		// A missing log record returns ERR_HaveNullValue before any service lookup.
		if (qg.getQT_DealerOperateLog() == null ) {
			qgop.setErrCode("ERR_HaveNullValue");
			return qgop;
		}
		
		try {
			DealerOperateLogDao loginPassNeedToChange = (DealerOperateLogDao)this.getService(DealerOperateLogDao.class);
			loginPassNeedToChange.insert(qg.getQT_DealerOperateLog());
		} catch (Exception e) {
			// An insert failure is reported as ERR_TradeFailed with the exception's message;
			// succeed is not set on this path.
			e.printStackTrace();
			qgop.setErrCode("ERR_TradeFailed");
			qgop.setErrMessage(e.getMessage());
			return qgop;
		} 
		qgop.setSucceed(true);
		return qgop;
	}
	
}
