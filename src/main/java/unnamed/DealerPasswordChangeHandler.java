/*
 * Changes a dealer's password for a QG3028 request. The name, the new password and the request's
 * need-to-change value are passed to DealerPasswordService.changePassword.
 */
package unnamed;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG3028;
import allone.quote.terminal.v01.comm.ipop.OP_QG3028;

/**
 * 更改用户密码
 * 
 *
 */
public class DealerPasswordChangeHandler extends TransactionalHandler{

	@Override
	protected OPFather4QT doExecute(IPFather4QT ipFather) {
		IP_QG3028 qg = (IP_QG3028)ipFather;
		OP_QG3028 qgop = new OP_QG3028(qg);
		// A null name or password returns ERR_HaveNullValue; getNeedToChange is not checked.
		if (qg.getDealerName() == null || qg.getPassword() == null ) {
			qgop.setErrCode("ERR_HaveNullValue");
			return qgop;
		}
		
		try {
			DealerPasswordService dealerPasswordService = (DealerPasswordService)this.getService(DealerPasswordService.class);
			dealerPasswordService.changePassword(qg.getDealerName(), qg.getPassword(), qg.getNeedToChange());
		} catch (Exception e) {
			// Any failure is reported as ERR_Unknown with the exception's text and succeed false.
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
